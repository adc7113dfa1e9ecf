package br.com.belrelia.linxintegracaoabraditws.consulta;

import br.com.belrelia.linxintegracaoabraditws.Log;
import br.com.belrelia.linxintegracaoabraditws.Rotinas;
import br.com.belrelia.linxintegracaoabraditws.cancela.CancelaWS;
import br.com.belrelia.linxintegracaoabraditws.modelo.ParamSaida;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the pre-orders of one CNPJ, optionally of one date, through a GET call, and writes one
 * pipe-delimited line per pre-order to the "_sai" file.
 */
public class ConsultaWS {

	private String cnpj;
	private String apiKey;
	private String url;
	private String data;

	public void enviaConsultaWS(String pNomeArquivoEntrada) {

		Log.GravaLog("PROCESSANDO CONSULTA PRE-OS...");

		String pNomeArquivoSaida = pNomeArquivoEntrada.replace("_ent", "_sai");

		cnpj = Rotinas.AcertaString(cnpj).trim();
		apiKey = Rotinas.AcertaString(apiKey).trim();
		url = Rotinas.AcertaString(url).trim();

		Gson gson = new Gson();
		ParamSaida pSaida = new ParamSaida();
		List<ParamSaida> objJsonRegSaida = new ArrayList<ParamSaida>();

		try {
			// A blank data leaves the parameter out of the query.
			String sEnvio = "?cnpj=" + cnpj;
			if (data != null && !data.trim().equals("")) {
				sEnvio += "&data=" + data.trim();
			}

			HttpURLConnection conn = abreConsultaWS(url + sEnvio, apiKey, "CNPJ: " + cnpj, "DATA: " + data);
			String sRetorno = leRetornoWS(conn);

			if (conn.getResponseCode() == HttpURLConnection.HTTP_CREATED || conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				List<ParamSaida> objJson = gson.fromJson(sRetorno, new TypeToken<List<ParamSaida>>() {}.getType());
				if (objJson != null) {
					for (ParamSaida registro : objJson) {
						// 100 is kept here to mean "no data returned".
						if (registro.getStatus() == 100) {
							registro.setStatus(0);
						}
						registro.setQuantidade(objJson.size());
						objJsonRegSaida.add(registro);
					}
				} else {
					pSaida.setStatus(100);
					pSaida.setMensagem("NENHUM DADO RETORNADO");
					pSaida.setQuantidade(0);
					objJsonRegSaida.add(pSaida);
				}
			} else {
				pSaida = gson.fromJson(sRetorno, ParamSaida.class);
				pSaida.setMensagem(pSaida.getError());
				pSaida.setQuantidade(0);
				objJsonRegSaida.add(pSaida);
				// The catch below prefixes the message, and the finally still writes the file.
				throw new RuntimeException(pSaida.getMensagem());
			}

		} catch (Exception erro) {
			pSaida.setQuantidade(0);
			pSaida.setMensagem("RETORNO ERRO WEB SERVICE: " + erro.getMessage());
			Log.GravaLog("ERRO: " + erro.getMessage());
		} finally {
			try {
				OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(pNomeArquivoSaida));
				for (int i = 0; i < objJsonRegSaida.size(); i++) {
					objJsonRegSaida.get(i).setId_sequencial(i);
					osw.write(CancelaWS.linhaSaida(objJsonRegSaida.get(i)));
					if (i + 1 != objJsonRegSaida.size()) {
						osw.write("\n");
					}
				}
				osw.close();
			} catch (Exception e) {
				Log.GravaLog("ERRO AO GRAVAR ARQUIVO " + e.getMessage());
				Log.GravaLog("");
				e.printStackTrace();
			}

			Log.GravaLog("QUANTIDADE DE REGISTRO RETORNADO: " + objJsonRegSaida.size());
			Log.GravaLog("FINALIZANDO CONSULTA..." + gson.toJson(objJsonRegSaida));
			Log.GravaLog("CONSULTA FINALIZADA");
			Log.GravaLog("");
		}
	}

	/**
	 * Logs the call's parameters, the key masked, and opens the GET call of a query with the
	 * UNION-API-KEY header.
	 */
	static HttpURLConnection abreConsultaWS(String pUrl, String pApiKey, String... pParametros) throws IOException {
		Log.GravaLog("**PARAMETROS DE CHAMADA - INICIO**");
		Log.GravaLog("UNION-API-KEY: ****");
		for (String parametro : pParametros) {
			Log.GravaLog(parametro);
		}
		Log.GravaLog("URL: " + pUrl);
		Log.GravaLog("**PARAMETROS DE CHAMADA - FIM**");

		HttpURLConnection conn = (HttpURLConnection) new URL(pUrl).openConnection();
		conn.setRequestMethod("GET");
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		conn.setRequestProperty("UNION-API-KEY", pApiKey);
		return conn;
	}

	/**
	 * Reads the reply body as UTF-8: a 200 or 201 from the input stream, any other code from the
	 * error stream, made ready for parsing by Rotinas.funRetornoErroWS.
	 */
	static String leRetornoWS(HttpURLConnection conn) throws IOException {
		Log.GravaLog("ACESSANDO WEB SERVICE...");
		boolean sucesso = conn.getResponseCode() == HttpURLConnection.HTTP_CREATED || conn.getResponseCode() == HttpURLConnection.HTTP_OK;
		Log.GravaLog(sucesso ? "PREPARANDO DADOS DE RETORNO..." : "CODIGO DE RETORNO: " + conn.getResponseCode());

		BufferedReader br = new BufferedReader(new InputStreamReader(
				sucesso ? conn.getInputStream() : conn.getErrorStream(), Charset.forName("UTF8").newDecoder()));
		StringBuilder sb = new StringBuilder();
		int c;
		while ((c = br.read()) >= 0) {
			sb.append((char) c);
		}
		conn.disconnect();

		Log.GravaLog("DADOS RETORNADO: " + sb);
		return sucesso ? sb.toString() : Rotinas.funRetornoErroWS(sb.toString(), conn.getResponseCode());
	}
}
