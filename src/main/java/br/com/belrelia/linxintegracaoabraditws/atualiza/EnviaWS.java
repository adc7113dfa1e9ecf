package br.com.belrelia.linxintegracaoabraditws.atualiza;

import br.com.belrelia.linxintegracaoabraditws.Log;
import br.com.belrelia.linxintegracaoabraditws.cancela.CancelaWS;
import br.com.belrelia.linxintegracaoabraditws.modelo.ParamEntrada;

import com.google.gson.Gson;

/**
 * Sends one pre-order, whose fields are ParamEntrada's, as JSON to the configured URL with the
 * UNION-API-KEY header. The reply and its "_sai" line are handled as CancelaWS handles its own.
 */
public class EnviaWS extends ParamEntrada {

	private String apiKey;
	private String url;

	public void enviaEventoWS(String pNomeArquivoEntrada) {

		Log.GravaLog("PROCESSANDO ENVIO DA PRE-OS... ");

		if (apiKey != null) {
			apiKey = apiKey.trim();
		}

		if (url != null) {
			url = url.trim();
		}

		// Only ParamEntrada's fields make the body, so the key and the url are not sent in it.
		String sEnvio = new Gson().toJson(this, ParamEntrada.class);

		CancelaWS.enviaWS(pNomeArquivoEntrada, url, apiKey, sEnvio, "application/json", "ENVIO");
	}
}
