/*
 * Plain mutable holder for one consultation result, with each private field exposed through a
 * getter and setter pair that only stores or returns the value. Numeric fields read 0 and strings
 * null until set, and no field is derived from another.
 */
package br.com.belrelia.linxintegracaoabraditws.modelo;

public class ParamSaidaConsultaOS {

    private int id_sequencial;
    /**
     * Spelled quatidade in the field and accessors, so bean-based mappers expose this property as
     * quatidade, unlike the quantidade property of ParamSaida.
     */
    private int quatidade;
    private int int_id;
    private int int_id_os;
    /**
     * Held as a String here, unlike the long in ParamSaida, so leading zeros and any formatting
     * are kept exactly as given.
     */
    private String str_cnpj;
    private int int_numeroos;
    private int int_numeroparcelastotal;
    private int int_numeroparcela;
    /**
     * Both values are stored as raw strings with no parsing; int_valorparcela is a String despite
     * its prefix, so its number format is whatever the caller supplies.
     */
    private String dt_vencimento;
    private String int_valorparcela;
    private int int_codigoautorizacao;
    private String str_formapagamento;
    private int int_debitocredito;
    /**
     * The return code, status, return text and error are four independent fields; setting one
     * never updates the others.
     */
    private int int_codigoretorno;
    private int status;
    private String str_retorno;
    private String error;

    public int getId_sequencial() {
        return id_sequencial;
    }

    public void setId_sequencial(int id_sequencial) {
        this.id_sequencial = id_sequencial;
    }

    public int getQuatidade() {
        return quatidade;
    }

    public void setQuatidade(int quatidade) {
        this.quatidade = quatidade;
    }

    public int getInt_id() {
        return int_id;
    }

    public void setInt_id(int int_id) {
        this.int_id = int_id;
    }

    public int getInt_id_os() {
        return int_id_os;
    }

    public void setInt_id_os(int int_id_os) {
        this.int_id_os = int_id_os;
    }

    public String getStr_cnpj() {
        return str_cnpj;
    }

    public void setStr_cnpj(String str_cnpj) {
        this.str_cnpj = str_cnpj;
    }

    public int getInt_numeroos() {
        return int_numeroos;
    }

    public void setInt_numeroos(int int_numeroos) {
        this.int_numeroos = int_numeroos;
    }

    public int getInt_numeroparcelastotal() {
        return int_numeroparcelastotal;
    }

    public void setInt_numeroparcelastotal(int int_numeroparcelastotal) {
        this.int_numeroparcelastotal = int_numeroparcelastotal;
    }

    public int getInt_numeroparcela() {
        return int_numeroparcela;
    }

    public void setInt_numeroparcela(int int_numeroparcela) {
        this.int_numeroparcela = int_numeroparcela;
    }

    public String getDt_vencimento() {
        return dt_vencimento;
    }

    public void setDt_vencimento(String dt_vencimento) {
        this.dt_vencimento = dt_vencimento;
    }

    public String getInt_valorparcela() {
        return int_valorparcela;
    }

    public void setInt_valorparcela(String int_valorparcela) {
        this.int_valorparcela = int_valorparcela;
    }

    public int getInt_codigoautorizacao() {
        return int_codigoautorizacao;
    }

    public void setInt_codigoautorizacao(int int_codigoautorizacao) {
        this.int_codigoautorizacao = int_codigoautorizacao;
    }

    public String getStr_formapagamento() {
        return str_formapagamento;
    }

    public void setStr_formapagamento(String str_formapagamento) {
        this.str_formapagamento = str_formapagamento;
    }

    public int getInt_debitocredito() {
        return int_debitocredito;
    }

    public void setInt_debitocredito(int int_debitocredito) {
        this.int_debitocredito = int_debitocredito;
    }

    public int getInt_codigoretorno() {
        return int_codigoretorno;
    }

    public void setInt_codigoretorno(int int_codigoretorno) {
        this.int_codigoretorno = int_codigoretorno;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStr_retorno() {
        return str_retorno;
    }

    public void setStr_retorno(String str_retorno) {
        this.str_retorno = str_retorno;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
