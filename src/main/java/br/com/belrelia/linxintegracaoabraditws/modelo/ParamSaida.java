/*
 * Plain mutable holder for one output record: private fields, each with a public getter and setter
 * pair that only stores or returns the value, with no validation, conversion or derived values.
 * Callers fill it through the setters and read it back through the getters, in any order. Nothing
 * links one field to another, so pairs such as status and int_status, or str_cnpj and int_cnpj,
 * are set and read independently. No constructor is declared, so until set, numeric fields read 0,
 * the boolean reads false and strings read null.
 */
package br.com.belrelia.linxintegracaoabraditws.modelo;

public class ParamSaida {
    /**
     * Both counters are primitive ints, so an unset value and an explicit 0 read back the same.
     */
    private int id_sequencial;
    private int quantidade;
    /**
     * Separate from int_status below; setting one leaves the other unchanged.
     */
    private int status;
    private int int_status;
    private int int_empresa;
    private String str_tpordem;
    private String str_nomepessoa;
    private String str_fone;
    private String str_celular;
    private String str_email;
    private String str_cidade;
    private String str_uf;
    private String str_familia;
    private String str_placa;
    private String str_chassi;
    private String str_modelo;
    private String str_descricaomarca;
    private String str_anofabricacao;
    private String str_colaborador;
    /**
     * Date and time are kept as raw strings with no parsing, so their format and validity depend
     * entirely on what the caller passes in.
     */
    private String dt_chegada;
    private String dt_hora;
    /**
     * Despite its prefix this is an int, so callers holding text must convert it before calling
     * the setter, and values outside the int range cannot be stored.
     */
    private int str_km;
    private String str_revisao;
    private String str_pacote;
    private String str_sintoma;
    private int int_id_agendamento;
    /**
     * Held as a long, so any leading zeros of a digit string are lost. For example, "0123" parsed
     * and stored here reads back as 123.
     */
    private long str_cnpj;
    /**
     * The message and error texts are independent strings; setting one does not fill the other,
     * and each stays null until set.
     */
    private String mensagem;
    private int int_id;
    private String str_veiculo;
    private String str_anofabricacaomodelo;
    private String str_prisma;
    /**
     * Despite its prefix this is a boolean, so it defaults to false rather than null when never
     * set.
     */
    private boolean  str_clienteacompanhainspecao;
    private String str_observacoes;
    /**
     * A second long next to str_cnpj; the two are stored separately and nothing copies one into
     * the other.
     */
    private long int_cnpj;
    private String str_nomestatus;
    private String str_tentativacontato;
    private String error;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getInt_status() {
        return int_status;
    }

    public void setInt_status(int int_status) {
        this.int_status = int_status;
    }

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

    public String getStr_fone() {
        return str_fone;
    }

    public void setStr_fone(String str_fone) {
        this.str_fone = str_fone;
    }

    public String getStr_celular() {
        return str_celular;
    }

    public void setStr_celular(String str_celular) {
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

    public long getStr_cnpj() {
        return str_cnpj;
    }

    public void setStr_cnpj(long str_cnpj) {
        this.str_cnpj = str_cnpj;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public int getInt_id() {
        return int_id;
    }

    public void setInt_id(int int_id) {
        this.int_id = int_id;
    }

    public String getStr_veiculo() {
        return str_veiculo;
    }

    public void setStr_veiculo(String str_veiculo) {
        this.str_veiculo = str_veiculo;
    }

    public String getStr_anofabricacaomodelo() {
        return str_anofabricacaomodelo;
    }

    public void setStr_anofabricacaomodelo(String str_anofabricacaomodelo) {
        this.str_anofabricacaomodelo = str_anofabricacaomodelo;
    }

    public String getStr_prisma() {
        return str_prisma;
    }

    public void setStr_prisma(String str_prisma) {
        this.str_prisma = str_prisma;
    }

    /**
     * Uses the get prefix rather than is, which standard JavaBeans introspection also accepts for
     * a boolean property.
     */
    public boolean getStr_clienteacompanhainspecao() {
        return str_clienteacompanhainspecao;
    }

    public void setStr_clienteacompanhainspecao(boolean str_clienteacompanhainspecao) {
        this.str_clienteacompanhainspecao = str_clienteacompanhainspecao;
    }

    public String getStr_observacoes() {
        return str_observacoes;
    }

    public void setStr_observacoes(String str_observacoes) {
        this.str_observacoes = str_observacoes;
    }

    public long getInt_cnpj() {
        return int_cnpj;
    }

    public void setInt_cnpj(long int_cnpj) {
        this.int_cnpj = int_cnpj;
    }

    public String getStr_nomestatus() {
        return str_nomestatus;
    }

    public void setStr_nomestatus(String str_nomestatus) {
        this.str_nomestatus = str_nomestatus;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getId_sequencial() {
        return id_sequencial;
    }

    public void setId_sequencial(int id_sequencial) {
        this.id_sequencial = id_sequencial;
    }

    public int getQuantidade() {
        return quantidade;
    }

    /**
     * The parameter is spelled differently from the field, but its value is stored in quantidade
     * and read back by getQuantidade.
     */
    public void setQuantidade(int quatidade) {
        this.quantidade = quatidade;
    }

    public String getStr_tentativacontato() {
        return str_tentativacontato;
    }

    public void setStr_tentativacontato(String str_tentativacontato) {
        this.str_tentativacontato = str_tentativacontato;
    }
}
