/*
 * Plain data holder of five text values, each with a getter and setter that store and return it
 * unchanged; no field is checked, trimmed or converted.
 */
package br.com.belrelia.linxintegracaoabraditws.modelo;

public class Pacotes {
	
	private String str_tipo;
	private String str_codigo;
	private String str_nomeprodutoservico;
	/**
	 * The hour quantity and the total price below are strings too, so any arithmetic on them needs
	 * the caller to parse them, and parsing fails on text that is not a number.
	 */
	private String str_quantidadehoras;
	private String str_precototal;
	
	public String getStr_tipo() {
		return str_tipo;
	}
	
	public void setStr_tipo(String str_tipo) {
		this.str_tipo = str_tipo;
	}
	
	public String getStr_codigo() {
		return str_codigo;
	}
	
	public void setStr_codigo(String str_codigo) {
		this.str_codigo = str_codigo;
	}
	
	public String getStr_nomeprodutoservico() {
		return str_nomeprodutoservico;
	}
	
	public void setStr_nomeprodutoservico(String str_nomeprodutoservico) {
		this.str_nomeprodutoservico = str_nomeprodutoservico;
	}
	
	public String getStr_quantidadehoras() {
		return str_quantidadehoras;
	}
	
	public void setStr_quantidadehoras(String str_quantidadehoras) {
		this.str_quantidadehoras = str_quantidadehoras;
	}
	
	public String getStr_precototal() {
		return str_precototal;
	}
	
	public void setStr_precototal(String str_precototal) {
		this.str_precototal = str_precototal;
	}
}
