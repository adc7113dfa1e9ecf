/*
 * Fetches contact-attempt records for a CNPJ from a web service by HTTP GET, optionally filtered
 * by a preos number, and writes them to a pipe-delimited output file. A caller sets cnpj, apiKey,
 * url and preos through the setters and then calls enviaConsultaTentativaContatoWS. That call
 * reshapes each returned entry's text, keeps the non-empty ones in objJsonRegSaida and sets qtdReg
 * to how many were kept. Records can then be read one at a time by calling setPosicao and
 * getRegistros for each index below getQtdReg, and reading the chosen one through getpSaida.
 */
package br.com.belrelia.linxintegracaoabraditws.consulta;

import br.com.belrelia.linxintegracaoabraditws.Log;
import br.com.belrelia.linxintegracaoabraditws.Rotinas;
import br.com.belrelia.linxintegracaoabraditws.modelo.ParamSaida;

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

public class ConsultaTentativaContatoWS {
	private String pNomeArquivoSaida;
	private ParamSaida pSaida;
	/**
	 * Entries kept from the last call, in service order; the output file and getRegistros both
	 * read from this list.
	 */
	private List<ParamSaida> objJsonRegSaida;
	/**
	 * Created only inside enviaConsultaTentativaContatoWS, so getRegistros needs that call to have
	 * run first.
	 */
	private transient Gson gson;
	private int qtdReg;
	/**
	 * Zero-based index into objJsonRegSaida that getRegistros reads; it must stay below qtdReg.
	 */
	private int posicao;
	private String cnpj;
	private String apiKey;
	private String url;
	private String data;

	/**
	 * A value of 0 leaves the preos parameter out of the query.
	 */
	private int preos;
	
	public void enviaConsultaTentativaContatoWS(String pNomeArquivoEntrada) {
		Log.GravaLog("PROCESSANDO CONSULTA TENTATIVA CONTADO...******");
		// Every "_ent" in the name becomes "_sai", so "cons_ent.txt" writes to "cons_sai.txt".
		pNomeArquivoSaida = pNomeArquivoEntrada.replace("_ent", "_sai");

		String sRetorno = "";
		String sEnvio = "";
		
		this.setConfig();
		
		gson = new Gson();
		
		pSaida = new ParamSaida();
		objJsonRegSaida = new ArrayList<ParamSaida>();

		try {
			
			sEnvio = "?cnpj=" + this.getCnpj();
			if(this.getPreos()!=0) {
				sEnvio += "&preos=" + this.getPreos(); 
			}
			
	        // The query is appended to the stored url field itself, in place of the one an earlier
	        // call on this instance left there.
	        this.setUrl(this.getUrl().split("\\?")[0]+sEnvio);

	        Log.GravaLog("**PARAMETROS DE CHAMADA - INICIO**");
	        Log.GravaLog("UNION-API-KEY: ****");
			Log.GravaLog("CNPJ: "+this.getCnpj());
			Log.GravaLog("Pre OS: "+this.getPreos());
	        Log.GravaLog("URL: "+this.getUrl());
	        Log.GravaLog("**PARAMETROS DE CHAMADA - FIM**");
	        
	        
	        URL url = new URL(this.getUrl());
	        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
	        conn.setRequestMethod("GET");
	        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
	        conn.setRequestProperty("UNION-API-KEY", this.getApiKey());

	        CharsetDecoder decoder = Charset.forName("UTF8").newDecoder();
			StringBuilder sb = new StringBuilder();
			setQtdReg(0);
			
			Log.GravaLog("ACESSANDO WEB SERVICE...");
			  
			// Only 200 and 201 read the body as data; any other code reads the error stream
			// instead.
			if (conn.getResponseCode() == HttpURLConnection.HTTP_CREATED || conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
		        Log.GravaLog("PREPARANDO DADOS DE RETORNO...");
				BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream()), decoder));
	
				int c;
				// The text is read one char at a time until read returns -1 at end of stream.
				while ((c = br.read()) >= 0) {
					sb.append((char) c);
				}

				sRetorno = sb.toString();

				Log.GravaLog("DADOS RETORNADO: " + sRetorno);

				conn.disconnect();

				Log.GravaLog("ANTES");

				// A TypeToken keeps the generic List<ParamSaida> type, which a plain class literal
				// would lose to erasure.
				Type collectionType = new TypeToken<List<ParamSaida>>() {}.getType();
				List<ParamSaida> objJson = gson.fromJson(sRetorno, collectionType);

				Log.GravaLog("DEPOIS");
				String str_tentativacontato = "";
				// Gson gives null for an empty body, which takes the else branch; an empty JSON
				// array leaves the list empty, and the finally block then writes its own no-data
				// line.
				if (objJson != null) {
					if (objJson.size() > 0) {
						setQtdReg(objJson.size());
						objJsonRegSaida.clear();
						
						for (int i=0; i<objJson.size(); i++) {
							pSaida = objJson.get(i);
							// A status of 100 from the service is reset to 0 for each returned
							// entry.
							if(pSaida.getStatus() == 100) {
								pSaida.setStatus(0);
							}

							str_tentativacontato = pSaida.getStr_tentativacontato();
							
							if (str_tentativacontato == null) {
								str_tentativacontato = "";
							}
							
							// The literal text "null" is treated the same as a missing value.
							if (str_tentativacontato.equals("null")) {
								str_tentativacontato = "";
							}
							
							str_tentativacontato = str_tentativacontato.replace("\n", "");
							str_tentativacontato = str_tentativacontato.trim();
							str_tentativacontato = Rotinas.funRemoveCaracteresEspeciais(str_tentativacontato);
							// "|" separates records and ";" separates fields in the returned text
							str_tentativacontato = str_tentativacontato.replace("|", "\n");
							str_tentativacontato = str_tentativacontato.replace(";", "|");
							// Tracing "a;b|c;d" through the replacements above gives "a|b\nc|d",
							// and this step appends a final "|" to give "a|b\nc|d|".
							if(!str_tentativacontato.equals("") && str_tentativacontato.length()>0) {
								if(str_tentativacontato.charAt(str_tentativacontato.length() - 1) != '|') {
									str_tentativacontato += '|';
								}
							}
							str_tentativacontato = str_tentativacontato.trim();
							
							Log.GravaLog("TENTATIVA DE CONTATO->" + str_tentativacontato);
							pSaida.setStr_tentativacontato(str_tentativacontato);
							pSaida.setQuantidade(objJson.size());

							// Entries left empty are dropped, and qtdReg counts only those kept;
							// quantidade still counts every entry the service returned.
							if(!str_tentativacontato.equals("") && str_tentativacontato.length()>0) {	
								objJsonRegSaida.add(pSaida);
							}
						}
						setQtdReg(objJsonRegSaida.size());
					}
				}else {
					Log.GravaLog("TENTATIVA DE CONTATO->NENHUM DADO RETORNADO");
					pSaida.setStatus(100);
					pSaida.setMensagem("NENHUM DADO RETORNADO");
					pSaida.setQuantidade(0);
					objJsonRegSaida.add(pSaida);
				}
			}else {
		        Log.GravaLog("VERIFICANDO DADOS DE RETORNO...");
		        Log.GravaLog("CODIGO DE RETORNO: " + conn.getResponseCode());

				// Buffer the result into a string
				BufferedReader br = new BufferedReader(new InputStreamReader((conn.getErrorStream()), decoder));

				int c;
				while ((c = br.read()) >= 0) {
					sb.append((char) c);
				}

				sRetorno = sb.toString();
				// A "status" of false in the error body becomes the HTTP code, e.g. "404", and an
				// empty body one that holds only that code, before it is parsed as a single object.
				sRetorno = Rotinas.funRetornoErroWS(sRetorno, conn.getResponseCode());

				objJsonRegSaida.clear();
				Type collectionType = new TypeToken<ParamSaida>() {}.getType();
				// The body is parsed as a single object, not as a list.
				pSaida = gson.fromJson(sRetorno, collectionType);
				pSaida.setMensagem(pSaida.getError());
				setQtdReg(0);
				pSaida.setQuantidade(0);
				objJsonRegSaida.add(pSaida);

				// Throwing sends control to the catch below, which replaces the message on this
				// same object, already in the list, with the prefixed text.
				throw new RuntimeException(pSaida.getMensagem());
			}

		} catch (Exception erro) {
			// Also reached on connection, read or parse failures, with whatever objJsonRegSaida
			// held when the failure happened.
			Log.GravaLog("TENTATIVA DE CONTATO-> EXCEPTION "+erro.getMessage());
			
			setQtdReg(0);
			pSaida.setQuantidade(0);
			pSaida.setMensagem("RETORNO ERRO WEB SERVICE: "+erro.getMessage());
			Log.GravaLog("ERRO: "+erro.getMessage());
		}finally {
			Log.GravaLog("FINALIZANDO");

			// The file is written in every case, including after an error, from the current
			// contents of objJsonRegSaida.
			try {
				FileOutputStream fos = new FileOutputStream(pNomeArquivoSaida);
				OutputStreamWriter osw = new OutputStreamWriter(fos);
				int count = 0;
				String linha = "";
				
				if (objJsonRegSaida != null) {
					if (objJsonRegSaida.size() > 0) {
						for (int i=0; i<objJsonRegSaida.size(); i++) {
							// id_sequencial counts the lines written so far, so entries that take
							// the else branch do not advance it.
							objJsonRegSaida.get(i).setId_sequencial(count);
							linha = objJsonRegSaida.get(i).getStr_tentativacontato();

							if (linha != null && !linha.equals("")) {
								
								linha = Rotinas.funLimpaCamposNulos(linha);
								
								// Each embedded newline ends a record, so "a|b\nc|d|" becomes
								// "a|b|0|PROCESSADO COM SUCESSO|\nc|d|".
								linha = linha.replaceAll("\n", "|0|PROCESSADO COM SUCESSO|\n");
								
								// A single record with no newline gets the suffix here, since the
								// replacement above added nothing.
								if(linha.contains("PROCESSADO COM SUCESSO")==false) {
									linha += "0|PROCESSADO COM SUCESSO|";
								}

								// The 22 characters before the final "|" are compared with the
								// suffix text; in the trace the last record "c|d|" fails this
								// check and gains "0|PROCESSADO COM SUCESSO|".
								if(!linha.substring(linha.length()-23, linha.length()-1).equals("PROCESSADO COM SUCESSO")) {
									linha +="0|PROCESSADO COM SUCESSO|";
								}
								
								linha = linha.trim();
								osw.write(linha);
								count += 1;
								
								// Entries are separated by a newline, with none after the last
								// entry.
								if (i+1 != objJsonRegSaida.size()) {
									osw.write("\n");
								}

							} else {
								// Entries with no text are written as one line that carries the
								// entry's status and message.
								linha = "0|01/10/2019|13:41|||" + objJsonRegSaida.get(i).getStatus() + "|" + objJsonRegSaida.get(i).getMensagem() + "|";
								osw.write(linha);
							}
						}
					} else {
						linha = "0|01/10/2019|13:41|||100|NENHUM DADO RETORNADO|";
						osw.write(linha);
					}
				}
				osw.close();
			} catch (Exception e) {
				Log.GravaLog("ERRO AO GRAVAR ARQUIVO "+e.getMessage());
				Log.GravaLog("");
				e.printStackTrace();
			}
			
			// The kept list is serialized only for the log; the method returns nothing.
			sRetorno = gson.toJson(objJsonRegSaida);
			Log.GravaLog("QUANTIDADE DE REGISTRO RETORNADO: "+this.getQtdReg());
			Log.GravaLog("FINALIZANDO CONSULTA..." + sRetorno);
			Log.GravaLog("CONSULTA FINALIZADA");
			Log.GravaLog("");

		}
		
	}
	
	/**
	 * Trims whichever string fields were set before the call; preos is written back unchanged.
	 */
	public void setConfig() {
		if(cnpj!=null) {
			this.setCnpj(cnpj.trim());
		}
		if(apiKey!=null) {
			this.setApiKey(apiKey.trim());
		}
		if(url!=null) {
			this.setUrl(url.trim());
		}
		if(data!=null) {
			this.setData(data.trim());
		}
		this.setPreos(preos);
	}
	
	/**
	 * When qtdReg is 0, pSaida keeps whatever the last call left in it, so getpSaida then returns
	 * that object.
	 */
	public void getRegistros() {
		Log.AbreLog();
		Log.GravaLog("ConsultaTentativaContato - getRegistros - INICIO");
		Log.GravaLog("ConsultaTentativaContato - getRegistros - QUANTIDADE DE REGISTROS " + this.getQtdReg());
		Log.GravaLog("ConsultaTentativaContato - getRegistros - posicao: " + this.getPosicao());
		
		if (this.getQtdReg() > 0) {
			// Any posicao outside 0 to qtdReg - 1 makes this get throw IndexOutOfBoundsException.
			pSaida = objJsonRegSaida.get(this.getPosicao());
		
		}
		
		Log.GravaLog("ConsultaTentativaContato - getRegistros - REGISTRO" + gson.toJson(pSaida));
		Log.GravaLog("ConsultaTentativaContato - getRegistros - FIM");
		Log.FechaLog();
		
		
	}
	
	/**
	 * Returns the entry chosen by getRegistros, or the object last assigned by
	 * enviaConsultaTentativaContatoWS.
	 */
	public ParamSaida getpSaida() {
		return pSaida;
	}

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	public int getPreos() {
		return preos;
	}

	public void setPreos(int preos) {
		this.preos = preos;
	}

	public String getApiKey() {
		return apiKey;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public int getQtdReg() {
		return qtdReg;
	}

	public void setQtdReg(int qtdReg) {
		this.qtdReg = qtdReg;
	}

	public int getPosicao() {
		return posicao;
	}

	public void setPosicao(int posicao) {
		this.posicao = posicao;
	}
}
