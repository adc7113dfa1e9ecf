/*
 * Plain data holder for one input record of 23 fields, each with a getter and setter that store
 * and return the value unchanged. Nothing is validated, and the str_ prefix does not mark a
 * string: four such fields are numeric.
 */
package br.com.belrelia.linxintegracaoabraditws.modelo;

public class ParamEntrada {
	
	/**
	 * Primitive int, so it reads 0 until set; a 0 cannot be told apart from a value never
	 * assigned.
	 */
	private int int_empresa;
	
	private String str_tpordem;
	
	private String str_nomepessoa;
	
	/**
	 * Held as an int despite the prefix, so it keeps only a number: leading zeros or separators in
	 * a source value are not part of it, and values above 2147483647 do not fit.
	 */
	private int str_fone;
	
	/**
	 * Same int storage as the field above, with the same range and the same 0 default.
	 */
	private int str_celular;
	
	private String str_email;
	
	private String str_cidade;
	
	private String str_uf;
	
	private String str_familia;
	
	private String str_placa;
	
	private String str_chassi;
	
	private String str_modelo;
	
	private String str_descricaomarca;
	
	/**
	 * Kept as text, not as a number, like every other str_ field apart from the four numeric ones.
	 */
	private String str_anofabricacao;
	
	private String str_colaborador;
	
	/**
	 * Arrival date and time are separate strings, stored with no format check.
	 */
	private String dt_chegada;
	
	private String dt_hora;
	
	/**
	 * An int, so it reads 0 until set.
	 */
	private int str_km;
	
	private String str_revisao;
	
	private String str_pacote;
	
	private String str_sintoma;
	
	/**
	 * Primitive int as well, reading 0 until set.
	 */
	private int int_id_agendamento;
	
	/**
	 * A double: whole numbers are exact only up to 9007199254740992, and turning it into text by
	 * string conversion gives notation such as 1.0E13 for large values rather than plain digits.
	 */
	private double str_cnpj;

	public int getInt_empresa() {
		return int_empresa;
	}

	public void setInt_empresa(int int_empresa) {
		this.int_empresa = int_empresa;
	}

	public String getStr_tpordem() {
		return str_tpordem;
	}

	public void setStr_tpordem(String str_tpordem) {
		this.str_tpordem = str_tpordem;
	}

	public String getStr_nomepessoa() {
		return str_nomepessoa;
	}

	public void setStr_nomepessoa(String str_nomepessoa) {
		this.str_nomepessoa = str_nomepessoa;
	}

	public int getStr_fone() {
		return str_fone;
	}

	public void setStr_fone(int str_fone) {
		this.str_fone = str_fone;
	}

	public int getStr_celular() {
		return str_celular;
	}

	public void setStr_celular(int str_celular) {
		this.str_celular = str_celular;
	}

	public String getStr_email() {
		return str_email;
	}

	public void setStr_email(String str_email) {
		this.str_email = str_email;
	}

	public String getStr_cidade() {
		return str_cidade;
	}

	public void setStr_cidade(String str_cidade) {
		this.str_cidade = str_cidade;
	}

	public String getStr_uf() {
		return str_uf;
	}

	public void setStr_uf(String str_uf) {
		this.str_uf = str_uf;
	}

	public String getStr_familia() {
		return str_familia;
	}

	public void setStr_familia(String str_familia) {
		this.str_familia = str_familia;
	}

	public String getStr_placa() {
		return str_placa;
	}

	public void setStr_placa(String str_placa) {
		this.str_placa = str_placa;
	}

	public String getStr_chassi() {
		return str_chassi;
	}

	public void setStr_chassi(String str_chassi) {
		this.str_chassi = str_chassi;
	}

	public String getStr_modelo() {
		return str_modelo;
	}

	public void setStr_modelo(String str_modelo) {
		this.str_modelo = str_modelo;
	}

	public String getStr_descricaomarca() {
		return str_descricaomarca;
	}

	public void setStr_descricaomarca(String str_descricaomarca) {
		this.str_descricaomarca = str_descricaomarca;
	}

	public String getStr_anofabricacao() {
		return str_anofabricacao;
	}

	public void setStr_anofabricacao(String str_anofabricacao) {
		this.str_anofabricacao = str_anofabricacao;
	}

	public String getStr_colaborador() {
		return str_colaborador;
	}

	public void setStr_colaborador(String str_colaborador) {
		this.str_colaborador = str_colaborador;
	}

	public String getDt_chegada() {
		return dt_chegada;
	}

	public void setDt_chegada(String dt_chegada) {
		this.dt_chegada = dt_chegada;
	}

	public String getDt_hora() {
		return dt_hora;
	}

	public void setDt_hora(String dt_hora) {
		this.dt_hora = dt_hora;
	}

	public int getStr_km() {
		return str_km;
	}

	public void setStr_km(int str_km) {
		this.str_km = str_km;
	}

	public String getStr_revisao() {
		return str_revisao;
	}

	public void setStr_revisao(String str_revisao) {
		this.str_revisao = str_revisao;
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

	public int getInt_id_agendamento() {
		return int_id_agendamento;
	}

	public void setInt_id_agendamento(int int_id_agendamento) {
		this.int_id_agendamento = int_id_agendamento;
	}

	/**
	 * Returns the double as stored; producing a digit-only form is left to the caller.
	 */
	public double getStr_cnpj() {
		return str_cnpj;
	}

	public void setStr_cnpj(double str_cnpj) {
		this.str_cnpj = str_cnpj;
	}
	
	
}
