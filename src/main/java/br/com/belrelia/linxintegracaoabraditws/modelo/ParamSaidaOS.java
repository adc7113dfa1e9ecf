/*
 * Holds one output record as a mutable object whose private fields are each read and written
 * through a getter and setter that pass the value through unchanged. No constructor is declared,
 * so a new instance has its ints at 0 and its Strings at null, and no field is derived from
 * another.
 */
package br.com.belrelia.linxintegracaoabraditws.modelo;

public class ParamSaidaOS {
    
    /**
     * status and int_status are two separate ints; setting either one leaves the other as it was.
     */
    private int status;
    private int int_id_os;
    /**
     * str_cnpj is a String, so punctuation and leading zeros in the value are kept exactly as
     * given.
     */
    private String str_cnpj;
    private int int_numeroos;
    private String str_tipoos;
    private int int_nparcelas;
    /**
     * int_tipopagamento, int_valoros and int_descontoos are Strings despite their int_ prefix, so
     * a value such as "150.00" stays as text, nothing here does arithmetic or rounding on it, and
     * any text, empty text or null is accepted.
     */
    private String int_tipopagamento;
    private String str_nomepagamento;
    private String int_valoros;
    private String int_descontoos;
    private int int_status;
    private String mensagem;
    private String error;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getStr_tipoos() {
        return str_tipoos;
    }

    public void setStr_tipoos(String str_tipoos) {
        this.str_tipoos = str_tipoos;
    }

    public int getInt_nparcelas() {
        return int_nparcelas;
    }

    public void setInt_nparcelas(int int_nparcelas) {
        this.int_nparcelas = int_nparcelas;
    }

    public String getInt_tipopagamento() {
        return int_tipopagamento;
    }

    public void setInt_tipopagamento(String int_tipopagamento) {
        this.int_tipopagamento = int_tipopagamento;
    }

    public String getStr_nomepagamento() {
        return str_nomepagamento;
    }

    public void setStr_nomepagamento(String str_nomepagamento) {
        this.str_nomepagamento = str_nomepagamento;
    }

    public String getInt_valoros() {
        return int_valoros;
    }

    public void setInt_valoros(String int_valoros) {
        this.int_valoros = int_valoros;
    }

    public String getInt_descontoos() {
        return int_descontoos;
    }

    public void setInt_descontoos(String int_descontoos) {
        this.int_descontoos = int_descontoos;
    }

    public int getInt_status() {
        return int_status;
    }

    public void setInt_status(int int_status) {
        this.int_status = int_status;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public String getError() {
        return error;
    }

    /**
     * Overwrites any earlier error text; whether status or mensagem agree with it is left to the
     * caller.
     */
    public void setError(String error) {
        this.error = error;
    }

}
