/*
 * Queries the workshop tracking records of a CNPJ, optionally of one OS, and writes them to the
 * "_sai" file that sits beside the input. The call goes through ConsultaWS.abreConsultaWS and
 * leRetornoWS, and the reply is parsed into ParamSaidaOFIC2900 records collected in
 * objJsonRegSaida. The finally block numbers that list, serializes it with nulls and turns it into
 * pipe-delimited lines with Rotinas.funConvertJSONtoCSV, so a file is written in every outcome.
 */
package br.com.belrelia.linxintegracaoabraditws.consulta;

import br.com.belrelia.linxintegracaoabraditws.Log;
import br.com.belrelia.linxintegracaoabraditws.Rotinas;
import br.com.belrelia.linxintegracaoabraditws.modelo.ParamSaidaOFIC2900;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the workshop tracking records of one CNPJ, optionally of one OS, through a GET call, and
 * writes each record's fields, in declaration order, as one pipe-delimited line of the "_sai"
 * file.
 */
public class ConsultaOFIC2900WS {

	private String cnpj;
	private String apiKey;
	private String url;
	private int os;

	public void enviaConsultaOFIC2900WS(String pNomeArquivoEntrada) {

		Log.GravaLog("PROCESSANDO CONSULTA OFIC2900...");

		// Every "_ent" in the path becomes "_sai", e.g. /tmp/x_ent.txt gives /tmp/x_sai.txt.
		String pNomeArquivoSaida = pNomeArquivoEntrada.replace("_ent", "_sai");

		cnpj = Rotinas.AcertaString(cnpj).trim();
		apiKey = Rotinas.AcertaString(apiKey).trim();
		url = Rotinas.AcertaString(url).trim();

		Gson gson = new Gson();
		ParamSaidaOFIC2900 pSaida = new ParamSaidaOFIC2900();
		List<ParamSaidaOFIC2900> objJsonRegSaida = new ArrayList<ParamSaidaOFIC2900>();

		try {
			// An os of 0 leaves the parameter out of the query.
			String sEnvio = "?cnpj=" + cnpj;
			if (os != 0) {
				sEnvio += "&os=" + os;
			}

			HttpURLConnection conn = ConsultaWS.abreConsultaWS(url + sEnvio, apiKey, "CNPJ: " + cnpj, "OS: " + os);
			String sRetorno = ConsultaWS.leRetornoWS(conn);

			// A 201 counts as success, the same as a 200.
			if (conn.getResponseCode() == HttpURLConnection.HTTP_CREATED || conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				List<ParamSaidaOFIC2900> objJson = gson.fromJson(sRetorno,
						new TypeToken<List<ParamSaidaOFIC2900>>() {}.getType());
				if (objJson != null) {
					for (ParamSaidaOFIC2900 registro : objJson) {
						// Status 100 is kept for the empty reply below, so a record that arrives
						// with 100 is written as 0.
						if (registro.getStatus() == 100) {
							registro.setStatus(0);
						}
						// Every record carries the total count, e.g. 3 on each of three records.
						registro.setQuatidade(objJson.size());
						objJsonRegSaida.add(registro);
					}
				} else {
					pSaida.setStatus(100);
					pSaida.setMensagem("NENHUM DADO RETORNADO");
					pSaida.setQuatidade(0);
					objJsonRegSaida.add(pSaida);
				}
			} else {
				// The error body, made parseable by leRetornoWS, becomes the only record, and its
				// error text is copied into mensagem.
				pSaida = gson.fromJson(sRetorno, ParamSaidaOFIC2900.class);
				pSaida.setMensagem(pSaida.getError());
				pSaida.setQuatidade(0);
				objJsonRegSaida.add(pSaida);
				// pSaida is already in the list, so the prefixed message and the zero count set by
				// the catch reach the file.
				throw new RuntimeException(pSaida.getMensagem());
			}

		} catch (Exception erro) {
			pSaida.setQuatidade(0);
			pSaida.setMensagem("RETORNO ERRO WEB SERVICE: " + erro.getMessage());
			Log.GravaLog("ERRO: " + erro.getMessage());
		} finally {
			for (int i = 0; i < objJsonRegSaida.size(); i++) {
				// Sequence numbers start at 0 and follow the list order.
				objJsonRegSaida.get(i).setId_sequencial(i);
			}
			// Nulls are kept in the JSON so that every field keeps its column.
			String sRetorno = new GsonBuilder().serializeNulls().create().toJson(objJsonRegSaida);
			new Rotinas().funConvertJSONtoCSV(pNomeArquivoSaida, sRetorno);

			Log.GravaLog("QUANTIDADE DE REGISTRO RETORNADO: " + objJsonRegSaida.size());
			Log.GravaLog("FINALIZANDO CONSULTA..." + sRetorno);
			Log.GravaLog("CONSULTA FINALIZADA");
			Log.GravaLog("");
		}
	}
}
