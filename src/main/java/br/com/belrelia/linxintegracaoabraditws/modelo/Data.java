package br.com.belrelia.linxintegracaoabraditws.modelo;

/**
 * The data object of the token and sync replies: token in the token reply, success in the sync
 * replies. Wrapper types, so a key missing from the reply leaves its field null.
 */
public class Data {

	private String token;
	private Boolean success;

	public String getToken() {
		return token;
	}

	public Boolean getSuccess() {
		return success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}
}
