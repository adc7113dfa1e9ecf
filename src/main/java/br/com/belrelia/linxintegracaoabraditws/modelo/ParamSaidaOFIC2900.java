/*
 * Holds one output record as a plain mutable object. Each field is private and is read and written
 * only through a public getter and setter that return or store the value unchanged, with no
 * validation, conversion or derived state. No constructor is declared, so an instance comes from
 * the implicit no-argument constructor and starts with every int at 0 and every String at null
 * until a setter runs. Nothing ties one field to another, so callers may fill any subset in any
 * order, and an int never set cannot be told apart from one set to 0.
 */
package br.com.belrelia.linxintegracaoabraditws.modelo;

/**
 * No equals, hashCode or toString is declared, so two instances holding identical values are still
 * unequal under equals and print in the default Object form; putting these in sets, using them as
 * map keys or comparing them works by identity only.
 */
public class ParamSaidaOFIC2900 {
    
    /**
     * id_sequencial and quatidade are plain ints that nothing in the class fills in or checks, so
     * 0, negatives or any count a caller chooses are stored as given, and quatidade is not tied to
     * how many items the other fields describe.
     */
    private int id_sequencial;
    private int quatidade;
    /**
     * Identifier fields such as int_numeroacompanhamento, int_os and int_agendamento are Java
     * ints, so each can hold only values from -2147483648 to 2147483647; a larger source value has
     * to be narrowed or rejected by the caller before the setter is reached.
     */
    private int int_numeroacompanhamento;
    private int int_os;
    private int int_agendamento;
    /**
     * int_recorrencia and int_itemrecorrencia are independent, so an item number can be stored
     * while int_recorrencia is still 0, and the class never checks that the two agree.
     */
    private int int_recorrencia;
    private int int_itemrecorrencia;
    /**
     * Free-text fields like this one are kept exactly as passed, including null, empty or
     * untrimmed text, because the setters do no checks.
     */
    private String str_detalhesconfirmacaosintoma;
    private int int_tempodiagnostico;
    private int int_tecnicoresponsavel;
    private String str_nometecnicoresponsavel;
    /**
     * Times and dates here and in the later dt_ fields are Strings, not date types, so no format
     * is enforced and no order between start and end is checked; a dt_fim earlier than dt_inicio
     * is stored as given, and comparing two of these Strings orders them as text, not as calendar
     * dates.
     */
    private String hr_inicio;
    private String dt_inicio;
    private String hr_fim;
    private String dt_fim;
    /**
     * A numeric code and its text name are stored separately, as with int_statusdoveiculo and
     * str_nomestatusveiculo; setting one never updates the other, so a caller that changes the
     * code must also set the name to keep the pair consistent.
     */
    private int int_statusdoveiculo;
    private String str_nomestatusveiculo;
    private int int_itemdificuldade;
    private String str_responsavelitemdificuldade;
    private String dt_dtitemdificuldade;
    /**
     * Int fields such as int_solicitacaoparatdb have no declared range, so any int is accepted,
     * not just 0 or 1, and one that is never set reads back as 0.
     */
    private int int_solicitacaoparatdb;
    private int int_proverauxiliotad;
    private int int_itemproverauxiliotad;
    private int int_visitatecnicaengenheiro;
    private int int_itemvisitatecnicaengenheiro;
    private int int_responsavelsolicitacaotdb;
    /**
     * dt_dtresponsavelsolicitacaotdb and dt_solicitacaotdb are two separate Strings; neither
     * setter writes to the other field, so each must be set on its own.
     */
    private String dt_dtresponsavelsolicitacaotdb; 
    private String dt_solicitacaotdb;      
    /**
     * Each diagnosis-result and service-performed item is a single number-and-description pair,
     * not a list, so the record holds one item of each kind; calling the setters again replaces
     * that item instead of adding a second one.
     */
    private int int_numeroitemresultadodiagnostico;
    private String str_descricaoitemresultadodiagnostico;
    private int int_emitirrelatoriotecnicodecampo;
    private int int_garantia;
    /**
     * The technician for the diagnosis is held twice, as an int and as a String, and only the int_
     * and str_ prefixes keep getInt_tecnicoresponsaveldiagnostico and
     * getStr_tecnicoresponsaveldiagnostico apart; giving both the same prefix would make the two
     * accessors collide.
     */
    private int int_tecnicoresponsaveldiagnostico;
    private String str_tecnicoresponsaveldiagnostico;
    private String dt_datadiagnostico;
    private int int_verificadodiagnostico;
    private int int_numeroitemservicorealizado;
    private String str_descricaoitemservicorealizado;
    /**
     * This int and String pair for the service-performed technician works the same way, with
     * nothing keeping the number and the text in step.
     */
    private int int_tecnicoresponsavelservicorealizado;
    private String str_tecnicoresponsavelservicorealizado;
    private String dt_dataservicorealizado;
    private int int_verificadoservicorealizado;
    private int int_servicorealizado;
    private int int_verificarsolicitacaocliente;
    private int int_preenchimentoplanomanutencao;
    private int int_responsavelcontrolequalidade;
    private String str_responsavelcontrolequalidade;
    private String dt_controlequalidade;
    private int int_verificadocontrolequalidade;
    private int int_revisartodadocumentacao;
    private int int_confirmarcondicoesveiculo;
    private int int_colocarlivrete;
    private int int_separarpecassubstituidas;
    private int int_telefonarclienteveiculopronto;
    /**
     * int_fonecontato1 and int_fonecontato2 are ints, so at most ten digits up to 2147483647 fit,
     * and any leading zero is lost once a value becomes an int; the text "0119" parsed to int is
     * stored as 119.
     */
    private int int_fonecontato1;
    private String str_nomecontato1;
    private int int_fonecontato2;
    private String str_nomecontato2;
    private int int_verificadopreentrega;
    private int int_explicarservicorealizado;
    private int int_explicarcustofinal;
    private int int_acompanharclientecaixa;
    private int int_mostrarpecassubstituidas;
    private int int_retirarcapaprotecao;
    private int int_verificadoentrega;
    /**
     * str_resultado and the responsible pair after it are stored like every other field; setting
     * them does not mark the record as finished and does not touch any verification int.
     */
    private String str_resultado;
    private int int_responsavelresultado;
    private String str_nomeresponsavelresultado;
    /**
     * status, mensagem and error are plain values set by callers; the class never derives one from
     * another, so a record can carry a nonzero status with a null error, or an error text with
     * status still 0.
     */
    private int status;
    private String mensagem;
    private String error;

    public int getInt_numeroacompanhamento() {
        return int_numeroacompanhamento;
    }

    /**
     * Like every setter here, this one overwrites the previous value, so the last write wins and
     * nothing records that an earlier value existed.
     */
    public void setInt_numeroacompanhamento(int int_numeroacompanhamento) {
        this.int_numeroacompanhamento = int_numeroacompanhamento;
    }

    public int getInt_os() {
        return int_os;
    }

    public void setInt_os(int int_os) {
        this.int_os = int_os;
    }

    public int getInt_agendamento() {
        return int_agendamento;
    }

    public void setInt_agendamento(int int_agendamento) {
        this.int_agendamento = int_agendamento;
    }

    public int getInt_recorrencia() {
        return int_recorrencia;
    }

    public void setInt_recorrencia(int int_recorrencia) {
        this.int_recorrencia = int_recorrencia;
    }

    public int getInt_itemrecorrencia() {
        return int_itemrecorrencia;
    }

    public void setInt_itemrecorrencia(int int_itemrecorrencia) {
        this.int_itemrecorrencia = int_itemrecorrencia;
    }

    public String getStr_detalhesconfirmacaosintoma() {
        return str_detalhesconfirmacaosintoma;
    }

    /**
     * The setter keeps the String reference it is given; because String is immutable, nothing the
     * caller does afterwards can change the stored text.
     */
    public void setStr_detalhesconfirmacaosintoma(String str_detalhesconfirmacaosintoma) {
        this.str_detalhesconfirmacaosintoma = str_detalhesconfirmacaosintoma;
    }

    public int getInt_tempodiagnostico() {
        return int_tempodiagnostico;
    }

    public void setInt_tempodiagnostico(int int_tempodiagnostico) {
        this.int_tempodiagnostico = int_tempodiagnostico;
    }

    public int getInt_tecnicoresponsavel() {
        return int_tecnicoresponsavel;
    }

    public void setInt_tecnicoresponsavel(int int_tecnicoresponsavel) {
        this.int_tecnicoresponsavel = int_tecnicoresponsavel;
    }

    public String getStr_nometecnicoresponsavel() {
        return str_nometecnicoresponsavel;
    }

    public void setStr_nometecnicoresponsavel(String str_nometecnicoresponsavel) {
        this.str_nometecnicoresponsavel = str_nometecnicoresponsavel;
    }

    public String getHr_inicio() {
        return hr_inicio;
    }

    /**
     * No check is made that hr_inicio is a valid time or that it belongs with dt_inicio; any text,
     * empty text or null is kept.
     */
    public void setHr_inicio(String hr_inicio) {
        this.hr_inicio = hr_inicio;
    }

    public String getDt_inicio() {
        return dt_inicio;
    }

    public void setDt_inicio(String dt_inicio) {
        this.dt_inicio = dt_inicio;
    }

    public String getHr_fim() {
        return hr_fim;
    }

    public void setHr_fim(String hr_fim) {
        this.hr_fim = hr_fim;
    }

    public String getDt_fim() {
        return dt_fim;
    }

    public void setDt_fim(String dt_fim) {
        this.dt_fim = dt_fim;
    }

    public int getInt_statusdoveiculo() {
        return int_statusdoveiculo;
    }

    public void setInt_statusdoveiculo(int int_statusdoveiculo) {
        this.int_statusdoveiculo = int_statusdoveiculo;
    }

    public String getStr_nomestatusveiculo() {
        return str_nomestatusveiculo;
    }

    public void setStr_nomestatusveiculo(String str_nomestatusveiculo) {
        this.str_nomestatusveiculo = str_nomestatusveiculo;
    }

    public int getInt_itemdificuldade() {
        return int_itemdificuldade;
    }

    public void setInt_itemdificuldade(int int_itemdificuldade) {
        this.int_itemdificuldade = int_itemdificuldade;
    }

    public String getStr_responsavelitemdificuldade() {
        return str_responsavelitemdificuldade;
    }

    public void setStr_responsavelitemdificuldade(String str_responsavelitemdificuldade) {
        this.str_responsavelitemdificuldade = str_responsavelitemdificuldade;
    }

    public String getDt_dtitemdificuldade() {
        return dt_dtitemdificuldade;
    }

    public void setDt_dtitemdificuldade(String dt_dtitemdificuldade) {
        this.dt_dtitemdificuldade = dt_dtitemdificuldade;
    }

    public int getInt_solicitacaoparatdb() {
        return int_solicitacaoparatdb;
    }

    public void setInt_solicitacaoparatdb(int int_solicitacaoparatdb) {
        this.int_solicitacaoparatdb = int_solicitacaoparatdb;
    }

    public int getInt_proverauxiliotad() {
        return int_proverauxiliotad;
    }

    public void setInt_proverauxiliotad(int int_proverauxiliotad) {
        this.int_proverauxiliotad = int_proverauxiliotad;
    }

    public int getInt_itemproverauxiliotad() {
        return int_itemproverauxiliotad;
    }

    public void setInt_itemproverauxiliotad(int int_itemproverauxiliotad) {
        this.int_itemproverauxiliotad = int_itemproverauxiliotad;
    }

    public int getInt_visitatecnicaengenheiro() {
        return int_visitatecnicaengenheiro;
    }

    public void setInt_visitatecnicaengenheiro(int int_visitatecnicaengenheiro) {
        this.int_visitatecnicaengenheiro = int_visitatecnicaengenheiro;
    }

    public int getInt_itemvisitatecnicaengenheiro() {
        return int_itemvisitatecnicaengenheiro;
    }

    public void setInt_itemvisitatecnicaengenheiro(int int_itemvisitatecnicaengenheiro) {
        this.int_itemvisitatecnicaengenheiro = int_itemvisitatecnicaengenheiro;
    }

    public int getInt_responsavelsolicitacaotdb() {
        return int_responsavelsolicitacaotdb;
    }

    public void setInt_responsavelsolicitacaotdb(int int_responsavelsolicitacaotdb) {
        this.int_responsavelsolicitacaotdb = int_responsavelsolicitacaotdb;
    }

    public String getDt_dtresponsavelsolicitacaotdb() {
        return dt_dtresponsavelsolicitacaotdb;
    }

    public void setDt_dtresponsavelsolicitacaotdb(String dt_dtresponsavelsolicitacaotdb) {
        this.dt_dtresponsavelsolicitacaotdb = dt_dtresponsavelsolicitacaotdb;
    }

    public String getDt_solicitacaotdb() {
        return dt_solicitacaotdb;
    }

    public void setDt_solicitacaotdb(String dt_solicitacaotdb) {
        this.dt_solicitacaotdb = dt_solicitacaotdb;
    }

    public int getInt_numeroitemresultadodiagnostico() {
        return int_numeroitemresultadodiagnostico;
    }

    public void setInt_numeroitemresultadodiagnostico(int int_numeroitemresultadodiagnostico) {
        this.int_numeroitemresultadodiagnostico = int_numeroitemresultadodiagnostico;
    }

    public String getStr_descricaoitemresultadodiagnostico() {
        return str_descricaoitemresultadodiagnostico;
    }

    public void setStr_descricaoitemresultadodiagnostico(String str_descricaoitemresultadodiagnostico) {
        this.str_descricaoitemresultadodiagnostico = str_descricaoitemresultadodiagnostico;
    }

    /**
     * int_emitirrelatoriotecnicodecampo and int_garantia are read back exactly as stored, so a
     * caller cannot tell 0 meaning not set from 0 set on purpose.
     */
    public int getInt_emitirrelatoriotecnicodecampo() {
        return int_emitirrelatoriotecnicodecampo;
    }

    public void setInt_emitirrelatoriotecnicodecampo(int int_emitirrelatoriotecnicodecampo) {
        this.int_emitirrelatoriotecnicodecampo = int_emitirrelatoriotecnicodecampo;
    }

    public int getInt_garantia() {
        return int_garantia;
    }

    public void setInt_garantia(int int_garantia) {
        this.int_garantia = int_garantia;
    }

    public int getInt_tecnicoresponsaveldiagnostico() {
        return int_tecnicoresponsaveldiagnostico;
    }

    public void setInt_tecnicoresponsaveldiagnostico(int int_tecnicoresponsaveldiagnostico) {
        this.int_tecnicoresponsaveldiagnostico = int_tecnicoresponsaveldiagnostico;
    }

    public String getStr_tecnicoresponsaveldiagnostico() {
        return str_tecnicoresponsaveldiagnostico;
    }

    public void setStr_tecnicoresponsaveldiagnostico(String str_tecnicoresponsaveldiagnostico) {
        this.str_tecnicoresponsaveldiagnostico = str_tecnicoresponsaveldiagnostico;
    }

    public String getDt_datadiagnostico() {
        return dt_datadiagnostico;
    }

    public void setDt_datadiagnostico(String dt_datadiagnostico) {
        this.dt_datadiagnostico = dt_datadiagnostico;
    }

    public int getInt_verificadodiagnostico() {
        return int_verificadodiagnostico;
    }

    public void setInt_verificadodiagnostico(int int_verificadodiagnostico) {
        this.int_verificadodiagnostico = int_verificadodiagnostico;
    }

    public int getInt_numeroitemservicorealizado() {
        return int_numeroitemservicorealizado;
    }

    public void setInt_numeroitemservicorealizado(int int_numeroitemservicorealizado) {
        this.int_numeroitemservicorealizado = int_numeroitemservicorealizado;
    }

    public String getStr_descricaoitemservicorealizado() {
        return str_descricaoitemservicorealizado;
    }

    public void setStr_descricaoitemservicorealizado(String str_descricaoitemservicorealizado) {
        this.str_descricaoitemservicorealizado = str_descricaoitemservicorealizado;
    }

    public int getInt_tecnicoresponsavelservicorealizado() {
        return int_tecnicoresponsavelservicorealizado;
    }

    public void setInt_tecnicoresponsavelservicorealizado(int int_tecnicoresponsavelservicorealizado) {
        this.int_tecnicoresponsavelservicorealizado = int_tecnicoresponsavelservicorealizado;
    }

    public String getStr_tecnicoresponsavelservicorealizado() {
        return str_tecnicoresponsavelservicorealizado;
    }

    public void setStr_tecnicoresponsavelservicorealizado(String str_tecnicoresponsavelservicorealizado) {
        this.str_tecnicoresponsavelservicorealizado = str_tecnicoresponsavelservicorealizado;
    }

    public String getDt_dataservicorealizado() {
        return dt_dataservicorealizado;
    }

    public void setDt_dataservicorealizado(String dt_dataservicorealizado) {
        this.dt_dataservicorealizado = dt_dataservicorealizado;
    }

    public int getInt_verificadoservicorealizado() {
        return int_verificadoservicorealizado;
    }

    public void setInt_verificadoservicorealizado(int int_verificadoservicorealizado) {
        this.int_verificadoservicorealizado = int_verificadoservicorealizado;
    }

    public int getInt_servicorealizado() {
        return int_servicorealizado;
    }

    public void setInt_servicorealizado(int int_servicorealizado) {
        this.int_servicorealizado = int_servicorealizado;
    }

    public int getInt_verificarsolicitacaocliente() {
        return int_verificarsolicitacaocliente;
    }

    public void setInt_verificarsolicitacaocliente(int int_verificarsolicitacaocliente) {
        this.int_verificarsolicitacaocliente = int_verificarsolicitacaocliente;
    }

    public int getInt_preenchimentoplanomanutencao() {
        return int_preenchimentoplanomanutencao;
    }

    public void setInt_preenchimentoplanomanutencao(int int_preenchimentoplanomanutencao) {
        this.int_preenchimentoplanomanutencao = int_preenchimentoplanomanutencao;
    }

    public int getInt_responsavelcontrolequalidade() {
        return int_responsavelcontrolequalidade;
    }

    public void setInt_responsavelcontrolequalidade(int int_responsavelcontrolequalidade) {
        this.int_responsavelcontrolequalidade = int_responsavelcontrolequalidade;
    }

    public String getStr_responsavelcontrolequalidade() {
        return str_responsavelcontrolequalidade;
    }

    public void setStr_responsavelcontrolequalidade(String str_responsavelcontrolequalidade) {
        this.str_responsavelcontrolequalidade = str_responsavelcontrolequalidade;
    }

    public String getDt_controlequalidade() {
        return dt_controlequalidade;
    }

    public void setDt_controlequalidade(String dt_controlequalidade) {
        this.dt_controlequalidade = dt_controlequalidade;
    }

    public int getInt_verificadocontrolequalidade() {
        return int_verificadocontrolequalidade;
    }

    public void setInt_verificadocontrolequalidade(int int_verificadocontrolequalidade) {
        this.int_verificadocontrolequalidade = int_verificadocontrolequalidade;
    }

    public int getInt_revisartodadocumentacao() {
        return int_revisartodadocumentacao;
    }

    public void setInt_revisartodadocumentacao(int int_revisartodadocumentacao) {
        this.int_revisartodadocumentacao = int_revisartodadocumentacao;
    }

    public int getInt_confirmarcondicoesveiculo() {
        return int_confirmarcondicoesveiculo;
    }

    public void setInt_confirmarcondicoesveiculo(int int_confirmarcondicoesveiculo) {
        this.int_confirmarcondicoesveiculo = int_confirmarcondicoesveiculo;
    }

    public int getInt_colocarlivrete() {
        return int_colocarlivrete;
    }

    public void setInt_colocarlivrete(int int_colocarlivrete) {
        this.int_colocarlivrete = int_colocarlivrete;
    }

    public int getInt_separarpecassubstituidas() {
        return int_separarpecassubstituidas;
    }

    public void setInt_separarpecassubstituidas(int int_separarpecassubstituidas) {
        this.int_separarpecassubstituidas = int_separarpecassubstituidas;
    }

    public int getInt_telefonarclienteveiculopronto() {
        return int_telefonarclienteveiculopronto;
    }

    public void setInt_telefonarclienteveiculopronto(int int_telefonarclienteveiculopronto) {
        this.int_telefonarclienteveiculopronto = int_telefonarclienteveiculopronto;
    }

    public int getInt_fonecontato1() {
        return int_fonecontato1;
    }

    public void setInt_fonecontato1(int int_fonecontato1) {
        this.int_fonecontato1 = int_fonecontato1;
    }

    public String getStr_nomecontato1() {
        return str_nomecontato1;
    }

    public void setStr_nomecontato1(String str_nomecontato1) {
        this.str_nomecontato1 = str_nomecontato1;
    }

    public int getInt_fonecontato2() {
        return int_fonecontato2;
    }

    public void setInt_fonecontato2(int int_fonecontato2) {
        this.int_fonecontato2 = int_fonecontato2;
    }

    public String getStr_nomecontato2() {
        return str_nomecontato2;
    }

    public void setStr_nomecontato2(String str_nomecontato2) {
        this.str_nomecontato2 = str_nomecontato2;
    }

    public int getInt_verificadopreentrega() {
        return int_verificadopreentrega;
    }

    public void setInt_verificadopreentrega(int int_verificadopreentrega) {
        this.int_verificadopreentrega = int_verificadopreentrega;
    }

    public int getInt_explicarservicorealizado() {
        return int_explicarservicorealizado;
    }

    public void setInt_explicarservicorealizado(int int_explicarservicorealizado) {
        this.int_explicarservicorealizado = int_explicarservicorealizado;
    }

    public int getInt_explicarcustofinal() {
        return int_explicarcustofinal;
    }

    public void setInt_explicarcustofinal(int int_explicarcustofinal) {
        this.int_explicarcustofinal = int_explicarcustofinal;
    }

    public int getInt_acompanharclientecaixa() {
        return int_acompanharclientecaixa;
    }

    public void setInt_acompanharclientecaixa(int int_acompanharclientecaixa) {
        this.int_acompanharclientecaixa = int_acompanharclientecaixa;
    }

    public int getInt_mostrarpecassubstituidas() {
        return int_mostrarpecassubstituidas;
    }

    public void setInt_mostrarpecassubstituidas(int int_mostrarpecassubstituidas) {
        this.int_mostrarpecassubstituidas = int_mostrarpecassubstituidas;
    }

    public int getInt_retirarcapaprotecao() {
        return int_retirarcapaprotecao;
    }

    public void setInt_retirarcapaprotecao(int int_retirarcapaprotecao) {
        this.int_retirarcapaprotecao = int_retirarcapaprotecao;
    }

    public int getInt_verificadoentrega() {
        return int_verificadoentrega;
    }

    public void setInt_verificadoentrega(int int_verificadoentrega) {
        this.int_verificadoentrega = int_verificadoentrega;
    }

    public String getStr_resultado() {
        return str_resultado;
    }

    public void setStr_resultado(String str_resultado) {
        this.str_resultado = str_resultado;
    }

    public int getInt_responsavelresultado() {
        return int_responsavelresultado;
    }

    public void setInt_responsavelresultado(int int_responsavelresultado) {
        this.int_responsavelresultado = int_responsavelresultado;
    }

    public String getStr_nomeresponsavelresultado() {
        return str_nomeresponsavelresultado;
    }

    public void setStr_nomeresponsavelresultado(String str_nomeresponsavelresultado) {
        this.str_nomeresponsavelresultado = str_nomeresponsavelresultado;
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
     * The parameter is named erro, but it is stored in the field error, the same field that
     * getError returns.
     */
    public void setError(String erro) {
        this.error = erro;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns 0 when setId_sequencial was never called, because the field has no initializer.
     */
    public int getId_sequencial() {
        return id_sequencial;
    }

    public void setId_sequencial(int id_sequencial) {
        this.id_sequencial = id_sequencial;
    }

    /**
     * The accessors keep the field's spelling quatidade, so any bean-style tool that derives
     * property names from getters would see it under that exact spelling.
     */
    public int getQuatidade() {
        return quatidade;
    }

    public void setQuatidade(int quatidade) {
        this.quatidade = quatidade;
    }

}
