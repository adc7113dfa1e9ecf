/*
 * Sends one service-order record to a web service and records the outcome in a pipe-delimited
 * file. A caller fills the request fields, the API key and the URL through the setters, then calls
 * enviaEventoWS. That method trims the key and URL, builds a URL-encoded form body with strEnvio,
 * POSTs it, and parses the JSON reply with Gson into a ParamSaidaOS held in pSaida. Its finally
 * step then writes pSaida to an output file named after the input file, and getpSaida returns the
 * same object afterwards.
 */
package br.com.belrelia.linxintegracaoabraditws.atualiza;

import br.com.belrelia.linxintegracaoabraditws.Log;
import br.com.belrelia.linxintegracaoabraditws.Rotinas;
import br.com.belrelia.linxintegracaoabraditws.modelo.ParamSaidaOS;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

public class EnviaOrdemServicoWS {
	/**
	 * Result of the last enviaEventoWS call: replaced by a fresh object at the start of each call,
	 * then by the parsed reply, and written to the output file at the end.
	 */
	private ParamSaidaOS pSaida;
	private String pNomeArquivoSaida;
	/**
	 * Sent as the UNION-API-KEY header; the log shows only asterisks in its place.
	 */
	private String apiKey;
	private String url;

	/**
	 * Request values, set through the setters below and read only by strEnvio; int_tipopagamento,
	 * int_valoros and int_descontoos hold Strings and so take the string branches there.
	 */
	int int_id_os;
	String str_cnpj;
	int int_numeroos;
	int int_numeroitem;
	String str_pacote;
	String str_sintoma;
	String str_descricaodoservico;
	int int_km;
	String str_tipoos;
	int int_nparcelas;
	String int_tipopagamento;
	String str_nomepagamento;
	String int_valoros;
	String int_descontoos;
	int int_status;
	int int_id_preos;

	public void enviaEventoWS(String pNomeArquivoEntrada) {
		Log.GravaLog("PROCESSANDO ENVIO DA ORDEM DE SERVICO... ");

		// String.replace changes every "_ent", so "os_ent_01.txt" gives "os_sai_01.txt"; a name
		// without "_ent" gives the input path itself, which the output file then overwrites.
		pNomeArquivoSaida = pNomeArquivoEntrada.replace("_ent", "_sai");

		String sRetorno = "";
		String sEnvio = "";
		HttpURLConnection conn = null;

		// Must run before getUrl and getApiKey are read below, so the request uses the trimmed
		// values.
		setConfig();

		// A failure before any reply, such as a malformed URL, still leaves this object to carry
		// the message and status set in the catch block.
		pSaida = new ParamSaidaOS();

		// Cria objeto GSON para tratamento dos dados do JSON
		Gson gson = new Gson();

		try {
			Log.GravaLog("**PARAMETROS DE CHAMADA - INICIO**");
			Log.GravaLog("UNION-API-KEY: ****");
			Log.GravaLog("URL: " + this.getUrl());
			Log.GravaLog("**PARAMETROS DE CHAMADA - FIM**");

			// A malformed URL throws here and goes to the catch block, giving status 300.
			URL url = new URL(this.getUrl());

			sEnvio = strEnvio();
			Log.GravaLog("DADOS DE ENVIO: " + sEnvio);
			Log.GravaLog("******************************************************************");

			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.setRequestProperty("UNION-API-KEY", this.getApiKey());
			conn.setRequestProperty("Cache-Control", "no-cache");

			OutputStream os = conn.getOutputStream();
			// The URL-encoded body is plain ASCII, and the reply is decoded as UTF-8.
			os.write(sEnvio.getBytes());
			os.flush();

			// A decoder made by newDecoder reports malformed input instead of replacing it, so a
			// reply with invalid UTF-8 bytes fails the read and lands in the catch block.
			CharsetDecoder decoder = Charset.forName("UTF8").newDecoder();

			StringBuilder sb = new StringBuilder();
			// For a non-generic class this Type is the same as ParamSaidaOS.class.
			Type collectionType = new TypeToken<ParamSaidaOS>() {
			}.getType();

			BufferedReader br = null;
			int c;

			Log.GravaLog("ACESSANDO WEB SERVICE...");

			// Only 200 and 201 count as success; any other code, such as 204 or 400, takes the
			// error branch and reads getErrorStream. HttpURLConnection caches the code, so the
			// repeated getResponseCode calls do not resend the request.
			if ((conn.getResponseCode() == HttpURLConnection.HTTP_CREATED)
					|| (conn.getResponseCode() == HttpURLConnection.HTTP_OK)) {

				Log.GravaLog("PREPARANDO DADOS DE RETORNO...");

				br = new BufferedReader(new InputStreamReader(conn.getInputStream(), decoder));
				// Reads one char at a time until read returns -1 at end of stream.
				while ((c = br.read()) >= 0) {
					sb.append((char) c);
				}
				sRetorno = sb.toString();

				Log.GravaLog("DADOS DE RETORNO: " + sRetorno);
				conn.disconnect();
				// The parsed reply replaces the object created above.
				pSaida = gson.fromJson(sRetorno, collectionType);
			} else {

				Log.GravaLog("VERIFICANDO DADOS DE RETORNO...");
				Log.GravaLog("CODIGO DE RETORNO: " + conn.getResponseCode());

				br = new BufferedReader(new InputStreamReader(conn.getErrorStream(), decoder));
				while ((c = br.read()) >= 0) {
					sb.append((char) c);
				}
				sRetorno = sb.toString();
				// A "status" of false in the error body is replaced by the HTTP code before
				// parsing, and an empty body by one that holds only that code.
				sRetorno = Rotinas.funRetornoErroWS(sRetorno, conn.getResponseCode());
				pSaida = gson.fromJson(sRetorno, collectionType);
				// The cleaned error text becomes the message, which is also the exception text
				// thrown below.
				pSaida.setMensagem(Rotinas.funRemoveCaracteresEspeciais(pSaida.getError()));
				pSaida.setStatus(conn.getResponseCode());

				// Throwing sends the error reply through the same catch block as transport
				// failures, so the HTTP code set just above is replaced by 300. For example, a 404
				// reply ends as status 300 with the message "RETORNO ERRO WEB SERVICE: " followed
				// by the cleaned error text.
				throw (new RuntimeException(pSaida.getMensagem()));
			}

		} catch (Exception erro) {
			// Any failure, including the error reply thrown above, ends with status 300; values
			// already parsed from an error body stay on pSaida and are written to the file.
			pSaida.setMensagem("RETORNO ERRO WEB SERVICE: " + erro.getMessage());
			pSaida.setStatus(300);
			Log.GravaLog("ERRO: " + erro.getMessage());
		} finally {
			// ---Gera o arquivo de saída do processo---//
			try {
				// Runs after both success and failure, so every run that reaches here creates the
				// output file; if pSaida is null the file is left empty.
				FileOutputStream fos = new FileOutputStream(pNomeArquivoSaida);
				OutputStreamWriter osw = new OutputStreamWriter(fos);

				String linha = "";

				if (pSaida != null) {

					// Thirteen fields, each followed by '|', so the line ends with '|': status
					// first, then ten returned order fields, then message and error.
					linha += pSaida.getStatus() + "|";

					linha += pSaida.getInt_id_os() + "|";
					linha += pSaida.getStr_cnpj() + "|";
					linha += pSaida.getInt_numeroos() + "|";
					linha += pSaida.getStr_tipoos() + "|";
					linha += pSaida.getInt_nparcelas() + "|";
					linha += pSaida.getInt_tipopagamento() + "|";
					linha += pSaida.getStr_nomepagamento() + "|";
					linha += pSaida.getInt_valoros() + "|";
					linha += pSaida.getInt_descontoos() + "|";
					linha += pSaida.getInt_status() + "|";
					linha += Rotinas.funRemoveCaracteresEspeciais(pSaida.getMensagem()) + "|";
					linha += Rotinas.funRemoveCaracteresEspeciais(pSaida.getError()) + "|";

					// A null field concatenates as the text "null", so the whole joined line
					// passes through funLimpaCamposNulos before it is written.
					linha = Rotinas.funLimpaCamposNulos(linha);

					osw.write(linha);
				}

				// Closing flushes the writer; the text is encoded with the platform default
				// charset.
				osw.close();
			} catch (Exception e) {
				// A write failure is only logged, so it does not change pSaida or reach the
				// caller.
				Log.GravaLog("ERRO AO GRAVAR ARQUIVO " + e.getMessage());
				Log.GravaLog("");
				e.printStackTrace();
			}

			Log.GravaLog("ENVIO FINALIZANDO... " + gson.toJson(pSaida));
			Log.GravaLog("ENVIO FINALIZADO");
		}
	}

	/**
	 * Trims surrounding spaces from the key and URL set by the caller; null values are left as
	 * they are.
	 */
	public void setConfig() {

		if (apiKey != null) {
			this.setApiKey(apiKey.trim());
		}

		if (url != null) {
			this.setUrl(url.trim());
		}
	}

	/**
	 * Builds the form body in a fixed order, joining pairs with '&'; the last pair has no trailing
	 * '&'. Both branches of each int test send the same text, so zero is sent as "0". A null or
	 * blank string is sent as two double-quote characters, and other strings are trimmed and
	 * URL-encoded as UTF-8.
	 */
	private String strEnvio() throws UnsupportedEncodingException {

		String sEnvio = "";

		if (this.getInt_id_os() != 0) {
			sEnvio = "int_id_os=" + this.getInt_id_os() + "&";
		} else {
			sEnvio = "int_id_os=" + 0 + "&";
		}

		// URLEncoder keeps '.' and encodes '/', so a cnpj of " 12.345/0001 " is trimmed and sent
		// as "12.345%2F0001"; an inner space would become '+'.
		if (this.getStr_cnpj() != null) {
			if (!this.getStr_cnpj().trim().equals(""))
				sEnvio = sEnvio + "str_cnpj=" + URLEncoder.encode(this.getStr_cnpj().trim(), "UTF-8") + "&";
			else
				sEnvio = sEnvio + "str_cnpj=" + "\"\"" + "&";
		} else {
			sEnvio = sEnvio + "str_cnpj=" + "\"\"" + "&";
		}

		if (this.getInt_numeroos() != 0) {
			sEnvio = sEnvio + "int_numeroos=" + this.getInt_numeroos() + "&";
		} else {
			sEnvio = sEnvio + "int_numeroos=" + 0 + "&";
		}

		if (this.getStr_tipoos() != null) {
			if (!this.getStr_tipoos().trim().equals(""))
				sEnvio = sEnvio + "str_tipoos=" + URLEncoder.encode(this.getStr_tipoos().trim(), "UTF-8") + "&";
			else
				sEnvio = sEnvio + "str_tipoos=" + "\"\"" + "&";
		} else {
			sEnvio = sEnvio + "str_tipoos=" + "\"\"" + "&";
		}

		if (this.getInt_numeroitem() != 0) {
			sEnvio = sEnvio + "int_numeroitem=" + this.getInt_numeroitem() + "&";
		} else {
			sEnvio = sEnvio + "int_numeroitem=" + 0 + "&";
		}

		if (this.getStr_pacote() != null) {
			if (!this.getStr_pacote().trim().equals(""))
				sEnvio = sEnvio + "str_pacote=" + URLEncoder.encode(this.getStr_pacote().trim(), "UTF-8") + "&";
			else
				sEnvio = sEnvio + "str_pacote=" + "\"\"" + "&";
		} else {
			sEnvio = sEnvio + "str_pacote=" + "\"\"" + "&";
		}

		if (this.getStr_sintoma() != null) {
			if (!this.getStr_sintoma().trim().equals(""))
				sEnvio = sEnvio + "str_sintoma=" + URLEncoder.encode(this.getStr_sintoma().trim(), "UTF-8") + "&";
			else
				sEnvio = sEnvio + "str_sintoma=" + "\"\"" + "&";
		} else {
			sEnvio = sEnvio + "str_sintoma=" + "\"\"" + "&";
		}

		if (this.getStr_descricaodoservico() != null) {
			if (!this.getStr_descricaodoservico().trim().equals(""))
				sEnvio = sEnvio + "str_descricaodoservico=" + URLEncoder.encode(this.getStr_descricaodoservico().trim(), "UTF-8") + "&";
			else
				sEnvio = sEnvio + "str_descricaodoservico=" + "\"\"" + "&";
		} else {
			sEnvio = sEnvio + "str_descricaodoservico=" + "\"\"" + "&";
		}

		if (this.getInt_km() != 0) {
			sEnvio = sEnvio + "int_km=" + this.getInt_km() + "&";
		} else {
			sEnvio = sEnvio + "int_km=" + 0 + "&";
		}

		if (this.getInt_nparcelas() != 0) {
			sEnvio = sEnvio + "int_nparcelas=" + this.getInt_nparcelas() + "&";
		} else {
			sEnvio = sEnvio + "int_nparcelas=" + 0 + "&";
		}

		if (this.getInt_tipopagamento() != null) {
			if (!this.getInt_tipopagamento().trim().equals(""))
				sEnvio = sEnvio + "int_tipopagamento=" + URLEncoder.encode(this.getInt_tipopagamento().trim(), "UTF-8") + "&";
			else
				sEnvio = sEnvio + "int_tipopagamento=" + "\"\"" + "&";
		} else {
			sEnvio = sEnvio + "int_tipopagamento=" + "\"\"" + "&";
		}

		if (this.getStr_nomepagamento() != null) {
			if (!this.getStr_nomepagamento().trim().equals(""))
				sEnvio = sEnvio + "str_nomepagamento=" + URLEncoder.encode(this.getStr_nomepagamento().trim(), "UTF-8") + "&";
			else
				sEnvio = sEnvio + "str_nomepagamento=" + "\"\"" + "&";
		} else {
			sEnvio = sEnvio + "str_nomepagamento=" + "\"\"" + "&";
		}

		// Money values drop '.', '-', '(' and ')' before encoding, so "1.234,56" is sent as
		// "1234%2C56" and "(15.00)" as "1500". A minus sign is lost, and a null or blank value
		// sends "0" rather than two quotes.
		if (this.getInt_valoros() != null) {
			if (!this.getInt_valoros().trim().equals(""))
				sEnvio = sEnvio + "int_valoros=" + URLEncoder.encode(this.getInt_valoros().trim().replace(".", "").replace("-", "")
						.replace("(", "").replace(")", ""), "UTF-8") + "&";
			else
				sEnvio = sEnvio + "int_valoros=" + "0" + "&";
		} else {
			sEnvio = sEnvio + "int_valoros=" + "0" + "&";
		}

		// Same stripping as int_valoros: "-10" is sent as "10", and "2.50" as "250".
		if (this.getInt_descontoos() != null) {
			if (!this.getInt_descontoos().trim().equals(""))
				sEnvio = sEnvio + "int_descontoos=" + URLEncoder.encode(this.getInt_descontoos().trim().replace(".", "").replace("-", "")
						.replace("(", "").replace(")", ""), "UTF-8") + "&";
			else
				sEnvio = sEnvio + "int_descontoos=" + "0" + "&";
		} else {
			sEnvio = sEnvio + "int_descontoos=" + "0" + "&";
		}
		
		if (this.getInt_status() != 0) {
			sEnvio = sEnvio + "int_status=" + this.getInt_status() + "&";
		} else {
			sEnvio = sEnvio + "int_status=" + 0 + "&";
		}

		if (this.getInt_id_preos() != 0) {
			sEnvio = sEnvio + "int_id_preos=" + this.getInt_id_preos();
		} else {
			sEnvio = sEnvio + "int_id_preos=" + 0;
		}

		return sEnvio;

	}

	/**
	 * Read after enviaEventoWS returns to get the status, message and reply fields that were also
	 * written to the output file.
	 */
	public ParamSaidaOS getpSaida() {
		return pSaida;
	}

	/**
	 * enviaEventoWS replaces pSaida at its start, so a value set here before a call is discarded.
	 */
	public void setpSaida(ParamSaidaOS pSaida) {
		this.pSaida = pSaida;
	}

	public String getApiKey() {
		return apiKey;
	}

	/**
	 * Set before calling enviaEventoWS; setConfig trims it when the call begins.
	 */
	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Set before calling enviaEventoWS; setConfig trims it, and the call opens a connection to the
	 * result.
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	public String getStr_cnpj() {
		return str_cnpj;
	}

	public void setStr_cnpj(String str_cnpj) {
		this.str_cnpj = str_cnpj;
	}

	public int getInt_id_os() {
		return int_id_os;
	}

	public void setInt_id_os(int int_id_os) {
		this.int_id_os = int_id_os;
	}

	public int getInt_numeroos() {
		return int_numeroos;
	}

	public int getInt_numeroitem() {
		return int_numeroitem;
	}

	public void setInt_numeroitem(int int_numeroitem) {
		this.int_numeroitem = int_numeroitem;
	}

	public String getStr_pacote() {
		return str_pacote;
	}

	public void setStr_pacote(String str_pacote) {
		this.str_pacote = str_pacote;
	}

	public String getStr_sintoma() {
		return str_sintoma;
	}

	public void setStr_sintoma(String str_sintoma) {
		this.str_sintoma = str_sintoma;
	}

	public String getStr_descricaodoservico() {
		return str_descricaodoservico;
	}

	public void setStr_descricaodoservico(String str_descricaodoservico) {
		this.str_descricaodoservico = str_descricaodoservico;
	}

	public int getInt_km() {
		return int_km;
	}

	public void setInt_km(int int_km) {
		this.int_km = int_km;
	}

	public void setInt_numeroos(int int_numeroos) {
		this.int_numeroos = int_numeroos;
	}

	public String getStr_tipoos() {
		return str_tipoos;
	}

	public void setStr_tipoos(String str_tipoos) {
		this.str_tipoos = str_tipoos;
	}

	public int getInt_nparcelas() {
		return int_nparcelas;
	}

	public void setInt_nparcelas(int int_nparcelas) {
		this.int_nparcelas = int_nparcelas;
	}

	public String getInt_tipopagamento() {
		return int_tipopagamento;
	}

	public void setInt_tipopagamento(String int_tipopagamento) {
		this.int_tipopagamento = int_tipopagamento;
	}

	public String getStr_nomepagamento() {
		return str_nomepagamento;
	}

	public void setStr_nomepagamento(String str_nomepagamento) {
		this.str_nomepagamento = str_nomepagamento;
	}

	public String getInt_valoros() {
		return int_valoros;
	}

	/**
	 * Takes the value as text; strEnvio strips '.', '-', '(' and ')' from it before sending.
	 */
	public void setInt_valoros(String int_valoros) {
		this.int_valoros = int_valoros;
	}

	public String getInt_descontoos() {
		return int_descontoos;
	}

	public void setInt_descontoos(String int_descontoos) {
		this.int_descontoos = int_descontoos;
	}

	public int getInt_status() {
		return int_status;
	}

	public void setInt_status(int int_status) {
		this.int_status = int_status;
	}

	public int getInt_id_preos() {
		return int_id_preos;
	}

	public void setInt_id_preos(int int_id_preos) {
		this.int_id_preos = int_id_preos;
	}

}
