/*
 * Sends a cancellation request to a web service and writes the outcome to an output file.
 * enviaCancelaWS trims the configured fields and builds a form-encoded body from preos and cnpj.
 * It passes that body, the URL and the API key to the static enviaWS. enviaWS posts the request,
 * parses the JSON reply or error body into a ParamSaida, and writes it through linhaSaida as one
 * pipe-delimited line. The output file is named after the input file with "_ent" replaced by
 * "_sai". Call the setters for url, apiKey, cnpj and preos before enviaCancelaWS; afterwards
 * getpSaida returns the result.
 */
package br.com.belrelia.linxintegracaoabraditws.cancela;

import br.com.belrelia.linxintegracaoabraditws.Log;
import br.com.belrelia.linxintegracaoabraditws.Rotinas;
import br.com.belrelia.linxintegracaoabraditws.modelo.ParamSaida;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

public class CancelaWS {

	/**
	 * Result of the last enviaCancelaWS call; it stays null until one has run.
	 */
	private ParamSaida pSaida;

	private String cnpj;
	private String apiKey;
	private String ambiente;
	private String url;
	
	/**
	 * Sent as the preos form value; an unset field goes out as 0.
	 */
	private int preos;
		
	// APENAS ENVIA PARA O WS E RETORNA ALGUM ERRO SE HOUVER

	public void enviaCancelaWS(String pNomeArquivoEntrada) {

		Log.GravaLog("PROCESSANDO CANCELAMENTO... ");		
				
		// Trimming must come first, because getUrl, getApiKey and strEnvio below read these
		// fields.
		setConfig();				

		pSaida = enviaWS(pNomeArquivoEntrada, getUrl(), getApiKey(), strEnvio(), "application/x-www-form-urlencoded", "CANCELAMENTO");
	}

	/**
	 * Posts sEnvio to pUrl with the UNION-API-KEY header, reads the reply into a ParamSaida and
	 * writes its line to the "_sai" file. CancelaWS and EnviaWS send through it; pOperacao names
	 * the operation in the log.
	 */
	public static ParamSaida enviaWS(String pNomeArquivoEntrada, String pUrl, String pApiKey, String sEnvio,
			String pContentType, String pOperacao) {

		// String.replace swaps every "_ent", so "pedido_ent.txt" becomes "pedido_sai.txt", and an
		// "_ent" elsewhere in the path changes too.
		String pNomeArquivoSaida = pNomeArquivoEntrada.replace("_ent", "_sai");
				
		String sRetorno = "";

		// Starting from an empty object lets the catch block record a message even when no reply
		// was parsed.
		ParamSaida pSaida = new ParamSaida();

		Gson gson = new Gson();

		try {

			Log.GravaLog("**PARAMETROS DE CHAMADA - INICIO**");
			// The key itself is masked in the log; only the URL and the body are written out.
			Log.GravaLog("UNION-API-KEY: ****");
			Log.GravaLog("URL: " + pUrl);
			Log.GravaLog("**PARAMETROS DE CHAMADA - FIM**");
			
			URL url = new URL(pUrl);
			
			Log.GravaLog("DADOS DE " + pOperacao + ": " + sEnvio);
						
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();			
			
			conn.setRequestMethod("POST");
			
			// Without setDoOutput(true), getOutputStream below refuses to give a stream, so no
			// body could be sent.
			conn.setDoOutput(true);
			
			conn.setRequestProperty("Content-Type", pContentType);					
			conn.setRequestProperty("UNION-API-KEY", pApiKey);			
			conn.setRequestProperty("Cache-Control", "no-cache");
			
			OutputStream os = conn.getOutputStream();
			// The body goes out as UTF-8, as the reply is decoded.
			os.write(sEnvio.getBytes("UTF-8"));
			os.flush();					
             
			// One decoder serves both the error stream and the normal reply stream below.
			CharsetDecoder decoder = Charset.forName("UTF8").newDecoder();
			StringBuilder sb = new StringBuilder();
			int c;
			
			Type collectionType = new TypeToken<ParamSaida>() {}.getType();
			
			Log.GravaLog("ACESSANDO WEB SERVICE...");
										
			// Only 200 and 201 count as success; any other code takes the error-stream path.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_CREATED && conn.getResponseCode() != HttpURLConnection.HTTP_OK) {								
				
				Log.GravaLog("VERIFICANDO DADOS DE RETORNO...");
				Log.GravaLog("CODIGO DE RETORNO: " + conn.getResponseCode());
				
				BufferedReader br1 = new BufferedReader(new InputStreamReader((conn.getErrorStream()), decoder));
				
				while ((c = br1.read()) >= 0) {
					sb.append((char) c);
				}

				sRetorno = sb.toString();
				// A "status" of false in the error body becomes the HTTP status code (for example
				// "400") before parsing, and an empty body one that holds only that code.
				sRetorno = Rotinas.funRetornoErroWS(sRetorno, conn.getResponseCode());			
				
				pSaida = gson.fromJson(sRetorno, collectionType);										
				pSaida.setMensagem(pSaida.getError());	
				
				// Throwing hands the message to the catch block, which prefixes it with "RETORNO
				// ERRO WEB SERVICE: " so that it lands in the mensagem column of the output line.
				throw new RuntimeException(pSaida.getMensagem());

			}
			
			Log.GravaLog("PREPARANDO DADOS DE RETORNO...");
			
			BufferedReader br1 = new BufferedReader(new InputStreamReader((conn.getInputStream()), decoder));
			
			while ((c = br1.read()) >= 0) {
				sb.append((char) c);
			}

			sRetorno = sb.toString();
						
			Log.GravaLog("DADOS DE RETORNO: " + sRetorno);			

			conn.disconnect();					
			// Gson returns null for an empty reply. In that case the finally block writes an empty
			// file and the method returns null.
			pSaida = gson.fromJson(sRetorno, collectionType);					
							
		} catch (Exception erro) {

			pSaida.setMensagem("RETORNO ERRO WEB SERVICE: " + erro.getMessage());

			Log.GravaLog("ERRO: " + erro.getMessage());			

		} finally {

			try {

				// Runs after both success and failure; FileOutputStream truncates any existing
				// file with this name.
				FileOutputStream fos = new FileOutputStream(pNomeArquivoSaida);
				// No charset is given, so the line is written in the platform default encoding,
				// unlike the UTF-8 used on the wire.
				OutputStreamWriter osw = new OutputStreamWriter(fos);

				String linha = "";
															
				if(pSaida != null){
					
					pSaida.setId_sequencial(0); // n existe na saida == n utilizado
					linha = linhaSaida(pSaida);
					
					osw.write(linha);
				
				} 

				osw.close();

			} catch (Exception e) {
				
				Log.GravaLog("ERRO AO GRAVAR ARQUIVO " + e.getMessage());
				Log.GravaLog("");
				e.printStackTrace();
				
			}
			
			// Logs the whole result as JSON, including any error message.
			Log.GravaLog("FINALIZANDO " + pOperacao + "... " + gson.toJson(pSaida));
			Log.GravaLog(pOperacao + " FINALIZADO");
			
		}

		// On failure this is the object with only the prefixed error message set, or a parsed
		// reply with its message replaced.
		return pSaida;

	}

	/**
	 * The one pipe-delimited line that CancelaWS, EnviaWS and ConsultaWS write for a ParamSaida.
	 */
	public static String linhaSaida(ParamSaida pSaida) {

		String linha = "";
		// The boolean becomes a numeric column: true gives 1, false gives 0.
		int int_clienteacompanhainspecao = 0;
		
		if(pSaida.getStr_clienteacompanhainspecao()) {
			
			int_clienteacompanhainspecao = 1;
			
		}
		
		// The 37 columns below follow a fixed order, each followed by "|", so the line ends with a
		// trailing "|"; id_sequencial comes first and is 0 for enviaWS output.
		linha = String.valueOf(pSaida.getId_sequencial()) + "|";
		linha = linha + pSaida.getQuantidade() + "|";
		linha = linha + pSaida.getStatus() + "|";
		linha = linha + pSaida.getInt_status() + "|";
		linha = linha + pSaida.getInt_empresa() + "|";
		linha = linha + pSaida.getStr_tpordem() + "|";
		linha = linha + pSaida.getStr_nomepessoa() + "|";
		linha = linha + pSaida.getStr_fone() + "|";
		linha = linha + pSaida.getStr_celular() + "|";					
		linha = linha + pSaida.getStr_email() + "|";
		linha = linha + pSaida.getStr_cidade() + "|";
		linha = linha + pSaida.getStr_uf() + "|";
		linha = linha + pSaida.getStr_familia() + "|";
		linha = linha + pSaida.getStr_placa() + "|";
		linha = linha + pSaida.getStr_chassi() + "|";
		linha = linha + pSaida.getStr_modelo() + "|";
		linha = linha + pSaida.getStr_descricaomarca() + "|";
		linha = linha + pSaida.getStr_anofabricacao() + "|";
		linha = linha + pSaida.getStr_colaborador() + "|";					
		linha = linha + pSaida.getDt_chegada() + "|";
		linha = linha + pSaida.getDt_hora() + "|";
		linha = linha + pSaida.getStr_km() + "|";
		linha = linha + pSaida.getStr_revisao() + "|";
		linha = linha + pSaida.getStr_pacote() + "|";
		linha = linha + pSaida.getStr_sintoma() + "|";
		linha = linha + pSaida.getInt_id_agendamento() + "|";
		linha = linha + pSaida.getStr_cnpj() + "|";
		linha = linha + pSaida.getMensagem() + "|";
		linha = linha + pSaida.getInt_id() + "|";										
		linha = linha + pSaida.getStr_veiculo() + "|";
		linha = linha + pSaida.getStr_anofabricacaomodelo() + "|";
		linha = linha + pSaida.getStr_prisma() + "|";
		linha = linha + int_clienteacompanhainspecao + "|";
		linha = linha + pSaida.getStr_observacoes() + "|";
		linha = linha + pSaida.getInt_cnpj() + "|";				
		linha = linha + pSaida.getStr_nomestatus() + "|";
		linha = linha + pSaida.getError() + "|";
																				
		// This runs after the whole line is built, so null fields become empty
		// columns. Text that only contains "null" keeps it.
		linha = Rotinas.funLimpaCamposNulos(linha);

		return linha;
	}

	/**
	 * Only trims; fields that are null stay null and are left for strEnvio to handle.
	 */
	public void setConfig() {
				
		if(cnpj != null) {
			setCnpj(cnpj.trim());	
		}
			
		if(apiKey != null) {
			setApiKey(apiKey.trim());
		}
		
		if(ambiente != null) {
			setAmbiente(ambiente.trim());
		}
		
		if(url != null){
			setUrl(url.trim());
		}
				
	}
	
	/**
	 * Example: preos 123 and cnpj " 12 " give "preos=123&cnpj=12"; a null or blank cnpj is sent as
	 * "cnpj=0".
	 */
	private String strEnvio(){

		String sEnvio = "";
		
		if(this.getPreos() != 0){
			sEnvio = "preos=" + this.getPreos();
		}else{
			sEnvio = "preos=" + "0";	
		}				
														
		if(this.getCnpj() != null) {			
			if(!this.getCnpj().trim().equals("")){
				sEnvio = sEnvio + "&" + "cnpj="+ this.getCnpj().trim();				
			}else{
				sEnvio = sEnvio + "&" + "cnpj="+ 0;	
			}
		}else{
			sEnvio = sEnvio + "&" + "cnpj="+ 0;
		}
										
		return sEnvio;
		
	}
	
	/**
	 * Null until enviaCancelaWS has run.
	 */
	public ParamSaida getpSaida() {
		return pSaida;
	}

	public void setpSaida(ParamSaida pSaida) {
		this.pSaida = pSaida;
	}
	
	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	public String getApiKey() {
		return apiKey;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public String getAmbiente() {
		return ambiente;
	}

	public void setAmbiente(String ambiente) {
		this.ambiente = ambiente;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
  
	public int getPreos() {
		return preos;
	}

	public void setPreos(int preos) {
		this.preos = preos;
	}
		
}
