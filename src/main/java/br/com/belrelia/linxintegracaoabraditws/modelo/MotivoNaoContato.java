/*
 * Plain data holder of five values with one getter and setter each; nothing is validated or
 * derived, so each getter returns exactly what was last set.
 */
package br.com.belrelia.linxintegracaoabraditws.modelo;

public class MotivoNaoContato {
	
	/**
	 * A primitive int, so it reads 0 until set, with no separate unset state.
	 */
	private int int_preordem;
	
	/**
	 * Date and time of contact are kept apart, both as text, with no format check.
	 */
	private String dt_contato;
	
	private String dt_horacontato;
	
	private String str_motivo;
	
	private String str_obsmotivo;

	public int getInt_preordem() {
		return int_preordem;
	}

	public void setInt_preordem(int int_preordem) {
		this.int_preordem = int_preordem;
	}

	public String getDt_contato() {
		return dt_contato;
	}

	public void setDt_contato(String dt_contato) {
		this.dt_contato = dt_contato;
	}

	public String getDt_horacontato() {
		return dt_horacontato;
	}

	public void setDt_horacontato(String dt_horacontato) {
		this.dt_horacontato = dt_horacontato;
	}

	public String getStr_motivo() {
		return str_motivo;
	}

	public void setStr_motivo(String str_motivo) {
		this.str_motivo = str_motivo;
	}

	public String getStr_obsmotivo() {
		return str_obsmotivo;
	}

	public void setStr_obsmotivo(String str_obsmotivo) {
		this.str_obsmotivo = str_obsmotivo;
	}
	
}
