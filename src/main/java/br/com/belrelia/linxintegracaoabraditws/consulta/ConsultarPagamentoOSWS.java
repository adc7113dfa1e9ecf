package br.com.belrelia.linxintegracaoabraditws.consulta;

import br.com.belrelia.linxintegracaoabraditws.Log;
import br.com.belrelia.linxintegracaoabraditws.Rotinas;
import br.com.belrelia.linxintegracaoabraditws.modelo.ParamSaidaConsultaOS;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Queries OS payments by CNPJ through a GET call, keeps the records for getRegistros and always
 * writes them to a pipe-delimited output file.
 */
public class ConsultarPagamentoOSWS {
	private ParamSaidaConsultaOS pSaida;
	private String  pNomeArquivoSaida;
	private List<ParamSaidaConsultaOS> objJsonRegSaida;
	private transient Gson gson;
	private int qtdReg;
	private int posicao;
	
	private String cnpj;
	private String apiKey;
	private String url;
	private int os;
	
	
	public void enviaConsultarPagamentoOSWS(String pNomeArquivoEntrada) {
		
		Log.GravaLog("PROCESSANDO CONSULTA PAGAMENTO OS...");
		
		// The output name comes from the input name, e.g. "cons_ent.txt" becomes "cons_sai.txt"; a
		// name without "_ent" stays the same.
		pNomeArquivoSaida = pNomeArquivoEntrada.replace("_ent", "_sai");
		
		String sRetorno = ""; 
		String sEnvio   = "";
		
		setConfig();
		
		gson = new Gson();
		pSaida = new ParamSaidaConsultaOS();
		objJsonRegSaida = new ArrayList<ParamSaidaConsultaOS>();
		
		try {
    		 
    		// With cnpj "123" and os 45 the query is "?cnpj=123&os=45"; os 0 leaves the os
    		// parameter out.
    		sEnvio = "?cnpj="+getCnpj();
			
    		if (getOS()!=0) {
				sEnvio = sEnvio + "&os="+getOS();
			}
    	
    		// The url field keeps the query, in place of the one an earlier call on this instance
    		// left there.
    		setUrl(getUrl().split("\\?")[0]+sEnvio);

    		Log.GravaLog("**PARAMETROS DE CHAMADA - INICIO**");
    		
    		// The key is masked here; only the request header carries it.
    		Log.GravaLog("UNION-API-KEY: ****");
    		Log.GravaLog("CNPJ: "+getCnpj());
    		Log.GravaLog("OS: "+getOS());
    		Log.GravaLog("URL: "+getUrl());
    		
    		Log.GravaLog("**PARAMETROS DE CHAMADA - FIM**");
    		
    		//ENVIO AO WEB SERVICE -> URL
            URL url = new URL(getUrl());
    		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            
            conn.setRequestMethod("GET");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.setRequestProperty("UNION-API-KEY", getApiKey());
			
            // A decoder from newDecoder reports malformed UTF-8 as an exception, which lands in
            // the catch below.
            CharsetDecoder decoder = Charset.forName("UTF8").newDecoder();
            StringBuilder sb = new StringBuilder();
            int c;
            
            setQtdReg(0);
            
            Log.GravaLog("ACESSANDO WEB SERVICE...");
            
            // Only 200 and 201 count as success; any other code is read from the error stream.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_CREATED || conn.getResponseCode() == HttpURLConnection.HTTP_OK)
            {
            	 Log.GravaLog("PREPARANDO DADOS DE RETORNO...");
            	
            	 BufferedReader br1 = 
                		new BufferedReader(new InputStreamReader(conn.getInputStream(), decoder));
            	 while((c = br1.read()) >= 0) {
        			    sb.append((char)c);
        			}
            	 sRetorno = sb.toString();
                 
            	 Log.GravaLog("DADOS RETORNADO: "+sRetorno);
                
            }else
            {
            	Log.GravaLog("VERIFICANDO DADOS DE RETORNO...");
            	Log.GravaLog("CODIGO DE RETORNO: "+conn.getResponseCode());
               
            	 // getErrorStream returns null when the server sent no error body, and reading
            	 // then fails into the catch.
            	 BufferedReader br1 = 
                		new BufferedReader(new InputStreamReader(conn.getErrorStream(), decoder));
            	 while((c = br1.read()) >= 0) {
        			    sb.append((char)c);
        			}
            	 sRetorno = sb.toString();
                
            	 // A "status" of false in the error body becomes the status code, e.g. "404", and
            	 // an empty body one that holds only that code, before it is parsed as a single
            	 // object.
            	 sRetorno = Rotinas.funRetornoErroWS(sRetorno, conn.getResponseCode());
                 
                 // **LIMPAR CONDIFIGURAÇÃO DO OBJETO DE SAIDA**
                 objJsonRegSaida.clear();
                 
                 // **CONVERTE JSON EM OBJETO**
                 Type collectionType = new TypeToken<ParamSaidaConsultaOS>() {}.getType();
     			 pSaida = gson.fromJson(sRetorno, collectionType);
     			 pSaida.setStr_retorno(pSaida.getError());
     			 
     			setQtdReg(0);
     			pSaida.setQuatidade(0);
                 
     			 // **CARREGA OBJETO DE SAIDA**
                 objJsonRegSaida.add(pSaida);
                 
                 // Jumps to the catch, which overwrites str_retorno on this same listed object, so
                 // the file row holds "RETORNO ERRO WEB SERVICE: " plus the error text.
                 throw new RuntimeException(pSaida.getStr_retorno());
            }
           
            //DESCONECTA CONEXÃO COM O WEB SERVICE
    		conn.disconnect();
            
            // Stays null when the body is empty, because Gson returns null for empty input.
            List<ParamSaidaConsultaOS> objJson = null;
            Type collectionType = new TypeToken<List<ParamSaidaConsultaOS>>() {}.getType();
            
            // A body with this marker is a single object, not an array, so it is wrapped in a
            // one-element list. The loop below then sets qtdReg and quantidade to 1.
            if (sRetorno.contains("Sem Valores ...")) {
            	 collectionType = new TypeToken<ParamSaidaConsultaOS>() {}.getType();
            	 pSaida = gson.fromJson(sRetorno, collectionType);
            	 pSaida.setStr_retorno("Sem Valores ...");
            	 pSaida.setQuatidade(0);
            	 
            	 objJson = new ArrayList<ParamSaidaConsultaOS>();
            	 objJson.add(pSaida);
            } else {
            	 // **CONVERTE JSON EM OBJETO**
            	objJson = gson.fromJson(sRetorno, collectionType);
            }
            	
			 	// **IDENTIFICA SE RETORNOU ALGUM VALOR**
				if (objJson != null)
				 {
        
					// **IDENTIFICA SE RETORNOU ALGUM VALOR VINDO NO OBJETO (OBJ_JSON)**
					 if (objJson.size() > 0) 
					 {
						
						// **ATRIBUI QUANTIDADE DE REGISTROS RETORNADOS DA WEB  A VARIAVEL QTD_REG**
						setQtdReg(objJson.size());
						
						// **LIMPAR CONDIFIGURAÇÃO DO OBJETO DE SAIDA**
						objJsonRegSaida.clear();
						
						for (int i = 0; i < objJson.size(); i++) {
							// **ATRIBUI REGISTRO DE SAIDA JSON PARA O OBJETO **
							pSaida = objJson.get(i);
							
							// **TRATANDO TSTATUS**
							if (pSaida.getStatus() == 100) {
								pSaida.setStatus(0);
							}
							
							// **ATRIBUINDO QUANTIDADE DE REGISTROS**
							pSaida.setQuatidade(objJson.size());
							
							// **CARREGA OBJETO DE SAIDA**
							objJsonRegSaida.add(pSaida);
							
						}
					 }
				 }else {
					 // Here pSaida is still the empty object created at the start.
					 pSaida.setStatus(100);
					 pSaida.setStr_retorno("NENHUM DADO RETORNADO");
					 
					 pSaida.setQuatidade(0);
					 
					 // **ADICIONA O REGISTRO NO ARRAY**
					 objJsonRegSaida.add(pSaida);
				 }
            } catch(Exception erro) {
		    	
		    	// If the failure came before the error branch, pSaida is not in the list, so the
		    	// message reaches only the log and getpSaida, and the file is left empty.
		    	setQtdReg(0);
		    	
		    	pSaida.setQuatidade(0);
		    	
		    	pSaida.setStr_retorno("RETORNO ERRO WEB SERVICE: " + erro.getMessage());
		    	
		    	Log.GravaLog("ERRO: " + erro.getMessage());
		    	
		    } finally {
		    	try {
					
		    		// Runs in finally, so the output file is always created or truncated, even
		    		// after an error.
		    		FileOutputStream fos = new FileOutputStream(pNomeArquivoSaida);   
					// Uses the platform default charset.
					OutputStreamWriter osw = new OutputStreamWriter(fos);   
					String linha = "";
					int count = 0;
					
					if (objJsonRegSaida != null && objJsonRegSaida.size() > 0)
					{
						// *GRAVA RESULTADO NO ARQUIVO* 
						for (int i = 0; i < objJsonRegSaida.size(); i++) {
							
							// Rows are renumbered from 0 in file order.
							objJsonRegSaida.get(i).setId_sequencial(count);
							// COLOCA REGISTROS RETORNADO NO ARQUIVO
							linha = objJsonRegSaida.get(i).getId_sequencial() + "|";
						    // Takes the count from pSaida, the last record handled, which holds
						    // the same value as every row.
						    linha = linha + pSaida.getQuatidade() + "|";//QUANTIDADE DE REGISTROS
						    linha = linha + objJsonRegSaida.get(i).getInt_id() + "|";//id
						    linha = linha + objJsonRegSaida.get(i).getInt_id_os() + "|";//os
						    linha = linha + objJsonRegSaida.get(i).getStr_cnpj() + "|";//cnpj
						    linha = linha + objJsonRegSaida.get(i).getInt_numeroos() + "|";//numero os
						    linha = linha + objJsonRegSaida.get(i).getInt_numeroparcelastotal() + "|";//numero total parcelas
						    linha = linha + objJsonRegSaida.get(i).getInt_numeroparcela() + "|";//numero parcelas
						    linha = linha + objJsonRegSaida.get(i).getDt_vencimento() + "|";//data vencimento
						    linha = linha + objJsonRegSaida.get(i).getInt_valorparcela() + "|";//valor parcelas
						    linha = linha + objJsonRegSaida.get(i).getInt_codigoautorizacao() + "|";//codigo autorizacao 
						    linha = linha + objJsonRegSaida.get(i).getStr_formapagamento() + "|";//forma pagamento
						    linha = linha + objJsonRegSaida.get(i).getInt_debitocredito() + "|";//debitocredito	
						    linha = linha + objJsonRegSaida.get(i).getInt_codigoretorno() + "|";//codigoretorno
						    linha = linha + objJsonRegSaida.get(i).getStr_retorno() + "|";//mensagem
						    linha = linha + objJsonRegSaida.get(i).getStatus() + "|";//status
						    linha = linha + objJsonRegSaida.get(i).getError() + "|";//error
						    
						    // * SUBSTITUI A STRING "null" PARA "" *
						    linha = Rotinas.funLimpaCamposNulos(linha);
						    
						    //GRAVA NO ARQUIVO
						    osw.write(linha);
						    
						    count++; 
						    
							// SE NÃO ULTIMO REGISTRO IRA PULAR PARA A PROXIMA LINHA
							if (!((i + 1) == objJsonRegSaida.size())) {
								osw.write("\n");
							}
						}
					}
					// FECHA ARQUIVO 
					osw.close();
				} catch (Exception e) {
					 
					Log.GravaLog("ERRO AO GRAVAR ARQUIVO " + e.getMessage());
					Log.GravaLog("");
					e.printStackTrace();
					
				}
		    	
		    	sRetorno = gson.toJson(objJsonRegSaida);
		    	
		    	Log.GravaLog("QUANTIDADE DE REGISTRO RETORNADO: " + this.getQtdReg());
		    	Log.GravaLog("FINALIZANDO CONSULTA..." + sRetorno);
		    	Log.GravaLog("CONSULTA FINALIZADA");
		    	Log.GravaLog("");
		    }
		
	}

	/**
	 * Trims cnpj, apiKey and url in place; os is set again unchanged.
	 */
	public void setConfig() {
		
		if (cnpj != null)
			setCnpj(cnpj.trim());
		
		if (apiKey != null)
			setApiKey(apiKey.trim());
		
		if (url != null)
			setUrl(url.trim());
		
		setOS(os);
	}

	/**
	 * Loads the record at posicao into pSaida for getpSaida. Call it only after
	 * enviaConsultarPagamentoOSWS, since gson is set there, and keep posicao between 0 and qtdReg
	 * - 1.
	 */
	public void getRegistros() {
		
		Log.AbreLog();
		
		Log.GravaLog("ConsultaOFIC2900WS - getRegistros - INICIO");
		Log.GravaLog("ConsultaOFIC2900WS - getRegistros - QUANTIDADE DE REGISTROS " + getQtdReg());			
		Log.GravaLog("ConsultaOFIC2900WS - getRegistros - posicao: " + getPosicao());	
		
		if(getQtdReg() > 0){
			pSaida = objJsonRegSaida.get(getPosicao());
		}
		
		Log.GravaLog("ConsultaOFIC2900WS - getRegistros - REGISTRO" + gson.toJson(pSaida));
		Log.GravaLog("ConsultaOFIC2900WS - getRegistros - FIM");
		
		Log.FechaLog();
	}

	public ParamSaidaConsultaOS getpSaida() {
		return pSaida;
	}


	/**
	 * @return the cnpj
	 */
	public String getCnpj() {
		return cnpj;
	}

	/**
	 * @param cnpj the cnpj to set
	 */
	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	/**
	 * @return the apiKey
	 */
	public String getApiKey() {
		return apiKey;
	}

	/**
	 * @param apiKey the apiKey to set
	 */
	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @return the os
	 */
	public int getOS() {
		return os;
	}

	/**
	 * @param os the os to set
	 */
	public void setOS(int os) {
		this.os = os;
	}

	/**
	 * @return the qtdReg
	 */
	public int getQtdReg() {
		return qtdReg;
	}

	/**
	 * @param qtdReg the qtdReg to set
	 */
	public void setQtdReg(int qtdReg) {
		this.qtdReg = qtdReg;
	}

	/**
	 * @return the posicao
	 */
	public int getPosicao() {
		return posicao;
	}

	/**
	 * @param posicao the posicao to set
	 */
	public void setPosicao(int posicao) {
		this.posicao = posicao;
	}
}
