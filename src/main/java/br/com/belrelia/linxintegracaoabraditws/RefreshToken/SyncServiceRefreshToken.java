/*
 * Exchanges a refresh token for an authorization token by POSTing to a token URL, with the refresh
 * token in a header and an empty body. buscaTokenAutorizacao parses the JSON reply into
 * RefreshTokenResponse and returns data.token. Any failure is logged and yields "". mascaraToken
 * hides the token in each copy of the reply that is logged or printed.
 */
package br.com.belrelia.linxintegracaoabraditws.RefreshToken;

import br.com.belrelia.linxintegracaoabraditws.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;

public class SyncServiceRefreshToken {
	
	/**
	 * Returns "" when the status is not 200 or 201, on an I/O error, on a body that is not JSON,
	 * or when the reply has no data. If data is present but has no token, it returns null instead.
	 */
	public static String buscaTokenAutorizacao(String pTokenAtualizacao, String pUrlToken){
	
	String          	sRetornoToken 		= "";
	String          	sRetornoTokenJson	= "";
	
	Log.GravaLog("Processando envio Token... ");
	Log.GravaLog("Montando metodo RefreshTokenResponse... ");
	
	RefreshTokenResponse pResponse	= new RefreshTokenResponse();
	Log.GravaLog("Montando metodo Gson... ");
	Gson gson 			= new Gson();
	Log.GravaLog("Metodos Concluidos... ");
	try {
		Log.GravaLog("Parametros de chamada: ");
		Log.GravaLog("Token de atualizacao: ***");
        Log.GravaLog("URL: " + pUrlToken);
        System.out.println(pUrlToken);
		Log.GravaLog("Acessando Web Service.. ");
		URL url = new URL(pUrlToken);
		HttpURLConnection conn = (HttpURLConnection)url.openConnection();
		conn.setRequestMethod("POST");
		conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setRequestProperty("refreshToken", pTokenAtualizacao);
        conn.setRequestProperty("Cache-Control", "no-cache");
        // The POST carries zero bytes, whatever the charset: the refresh token travels only in the
        // refreshToken header.
        String  sEnvio		= "";
        OutputStream outstrm = conn.getOutputStream();
		outstrm.write(sEnvio.getBytes());
        outstrm.flush();
        Log.GravaLog("Acessando Web Service Token...");
        if (conn.getResponseCode() != HttpURLConnection.HTTP_CREATED && conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            Log.GravaLog("Erro ao acessar Web Service..." + conn.getResponseCode());
            System.out.println(conn.getResponseCode());
            throw new RuntimeException("Erro ao acessar o webservice : " + conn.getResponseCode());
        }
        Log.GravaLog("Preparando dados de retorno...");
        // No charset is given, so the reply is decoded with the platform default, unlike the stock
        // reply, which is read as UTF-8.
        BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream())));
        int c;
        StringBuilder sb = new StringBuilder();
        while((c = br.read()) >= 0) {
            sb.append((char)c);
        }
        sRetornoTokenJson = sb.toString();
        Log.GravaLog("Dados de retorno Token: " + mascaraToken(sRetornoTokenJson));
        
        System.out.println(mascaraToken(sRetornoTokenJson));
        
        conn.disconnect();
        Type collectionType = new TypeToken<RefreshTokenResponse>(){}.getType();
        pResponse = gson.fromJson(sRetornoTokenJson, collectionType);
        // A reply without data throws a NullPointerException here. It is caught below, so
        // sRetornoToken keeps "".
        sRetornoToken 	= pResponse.getData().getToken();
        Log.GravaLog("Envio Finalizado");
        
	} catch(Exception erro) {
	    Log.GravaLog("Erro " + erro.getMessage());
	    System.out.println("Erro " + erro.getMessage());
    } finally {
		// This runs even after a failure, and then it shows the empty object created before the
		// call. The token is masked.
		Log.GravaLog("Saída de Envio RefreshToken: " + mascaraToken(gson.toJson(pResponse)));
		sRetornoTokenJson = mascaraToken(gson.toJson(pResponse));
        System.out.println(sRetornoTokenJson);
	}
	// Returned after the finally block has logged the reply.
	return sRetornoToken;
	}

	/**
	 * The reply as it is logged: the token's value becomes "****", so the log never holds it.
	 */
	private static String mascaraToken(String pJson) {
		// For example, {"data":{"token":"abc"}} becomes {"data":{"token":"****"}}. Every "token"
		// key with a quoted string value is masked, with spaces allowed around the colon. A
		// non-string value such as null is left as it is.
		return pJson.replaceAll("(\"token\"\\s*:\\s*)\"[^\"]*\"", "$1\"****\"");
	}
}
