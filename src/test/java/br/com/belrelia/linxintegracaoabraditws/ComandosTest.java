/*
 * Runs each operation through WsAbradit.main against a new local server for each test, then checks
 * the "_sai" file. The tests cover success, service errors, errors with no body, empty results,
 * the token exchange and a refused connection. Rows are split with a limit of -1 so that trailing
 * empty columns survive and the indexes stay fixed; in pre-order rows, column 2 holds the status
 * and column 27 the message.
 */
package br.com.belrelia.linxintegracaoabraditws;

import br.com.belrelia.linxintegracaoabraditws.RefreshToken.SyncServiceRefreshToken;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Each operation of main against the stand-in server, reading its "_sai" file.
 */
class ComandosTest extends ComServidorSimulado {

    @Test
    void semParametrosPedeOsParametros() throws Exception {
        // With no arguments, main only logs a prompt, so the check reads standard output.
        assertTrue(log(() -> WsAbradit.main(new String[0])).contains("FAVOR INFORMAR OS PARAMETROS DE ENTRADA"));
    }

    @Test
    void enviaWsGravaAPreOsEConsultaWsALista() throws Exception {
        // Replacing CARLOS with JOSÉ shows that accented text survives the input file, the send
        // and the output file.
        String[] enviada = roda("EnviaWS", "CARLOS", "JOSÉ").split("\\|", -1);
        assertEquals("201", enviada[2]);
        assertEquals("JOSÉ LIMA", enviada[6]);
        assertEquals("12345678000195", enviada[26]);
        assertEquals("2", enviada[28]);
        assertEquals("ABERTA", enviada[35]);

        // With the date filter, only the pre-order just sent comes back; without the filter the
        // list has two.
        String[] linhas = roda("ConsultaWS", "\"data\": \"\"", "\"data\": \"2026-12-17\"").split("\n");
        assertEquals(1, linhas.length);
        assertTrue(linhas[0].startsWith("0|1|0|1|1|REVISAO|JOSÉ LIMA|"), linhas[0]);
        assertTrue(linhas[0].contains("|12345678000195||2|"), linhas[0]);

        assertEquals(2, roda("ConsultaWS").split("\n").length);
    }

    @Test
    void cancelaWsCancelaAPreOs() throws Exception {
        String[] linha = roda("CancelaWS").split("\\|", -1);
        assertEquals("200", linha[2]);
        assertEquals("1", linha[28]);
        assertEquals("CANCELADA", linha[35]);
    }

    @Test
    void consultaOfic2900WsEscreveTodosOsCampos() throws Exception {
        String saida = roda("ConsultaOFIC2900WS");
        assertEquals(1, saida.split("\n").length);
        assertTrue(saida.startsWith("0|1|10|500|1|0|0|RUIDO NA SUSPENSAO|0|7|JOAO TECNICO|08:00|2026-12-10|||2|EM DIAGNOSTICO|"), saida);
        // 71 fields, each followed by "|": status 0, mensagem and error empty at the end.
        assertEquals(71, saida.split("\\|", -1).length - 1);
        assertTrue(saida.endsWith("|APROVADO|0||0|||"), saida);
    }

    @Test
    void enviaOrdemServicoWsGravaAOs() throws Exception {
        // Sending the same OS twice first creates it (201) and then updates it (200), and the & in
        // the text reaches the file as it is.
        assertEquals("201|1|12345678000195|500|GARANTIA|2|1|CARTAO|30000|0|1|OS INCLUIDA||", roda("EnviaOrdemServicoWS"));
        assertEquals("200|1|12345678000195|500|REVISAO & GARANTIA|2|1|CARTAO|30000|0|1|OS ATUALIZADA||",
                roda("EnviaOrdemServicoWS", "GARANTIA", "REVISAO & GARANTIA"));
    }

    @Test
    void consultarPagamentoOsWsListaAsParcelas() throws Exception {
        // Two installments give two lines joined by one newline, with no newline after the last.
        assertEquals("0|2|1|1|12345678000195|500|2|1|2026-12-20|150,00|1234|CARTAO|2|0|APROVADO|0||\n"
                + "1|2|2|1|12345678000195|500|2|2|2027-01-20|150,00|1235|CARTAO|2|0|APROVADO|0||", roda("ConsultarPagamentoOSWS"));
    }

    @Test
    void consultaTentativaContatoWsListaAsTentativas() throws Exception {
        assertEquals("1|2026-12-11|10:00|NAO ATENDE|CAIXA POSTAL|0|PROCESSADO COM SUCESSO|\n"
                + "1|2026-12-12|14:15|NUMERO ERRADO|LIGAR NO CELULAR|0|PROCESSADO COM SUCESSO|", roda("ConsultaTentativaContatoWS"));
    }

    @Test
    void sincronizacoesGravamNoServidor() throws Exception {
        // Accented text goes out as UTF-8, which the server requires, whatever the platform charset.
        assertEquals("1", roda("InsertSalesWS", "CARLOS", "JOSÉ"));
        assertEquals("1", roda("InsertPurchasesWS", "TROCA", "AQUISIÇÃO"));
        // Each test starts a new server, so before InsertStockWS there is no vehicle to update and
        // the result is 0.
        assertEquals("0", roda("UpdateStockWS"));
        assertEquals("1", roda("InsertStockWS", "SEDAN", "SEDÃ"));
        assertEquals("1", roda("UpdateStockWS", "PRATA", "CINZA MÉDIO"));
    }

    @Test
    void errosDoServicoChegamAoArquivo() throws Exception {
        // A rejected key on EnviaOrdemServicoWS gives status 300 and the prefixed message,
        // followed by the service's own text in the next column.
        assertEquals("300|0||0||0|||||0|RETORNO ERRO WEB SERVICE: UNION-API-KEY INVALIDA|UNION-API-KEY INVALIDA|",
                roda("EnviaOrdemServicoWS", "chave-simulada", "chave-errada"));

        String[] cancela = roda("CancelaWS", "\"preos\": 1", "\"preos\": 99").split("\\|", -1);
        assertEquals("404", cancela[2]);
        assertEquals("RETORNO ERRO WEB SERVICE: PRE-OS 99 NAO ENCONTRADA PARA O CNPJ", cancela[27]);

        String[] apiKey = roda("ConsultaWS", "chave-simulada", "chave-errada").split("\\|", -1);
        assertEquals("401", apiKey[2]);
        assertEquals("RETORNO ERRO WEB SERVICE: UNION-API-KEY INVALIDA", apiKey[27]);
    }

    @Test
    void erroSemCorpoChegaAoArquivo() throws Exception {
        String erro = "RETORNO ERRO WEB SERVICE: CODIGO DE RETORNO: 404";
        // Pointing each operation at an unknown path gives a 404 with no body, so the message is
        // built from the return code alone.
        assertTrue(roda("EnviaOrdemServicoWS", "/os", "/nada").startsWith("300|0||0||0|||||0|" + erro + "|"));
        String[] cancela = roda("CancelaWS", "/preos/cancela", "/nada").split("\\|", -1);
        assertEquals("404", cancela[2]);
        assertEquals(erro, cancela[27]);
        assertTrue(roda("ConsultaWS", "/preos", "/nada").startsWith("0|0|404|"));
        assertTrue(roda("ConsultaOFIC2900WS", "/ofic2900", "/nada").contains("|404|" + erro + "|"));
        assertTrue(roda("ConsultarPagamentoOSWS", "/pagamentos", "/nada").contains("|" + erro + "|404|"));
        // The date and time columns of this row are not taken from the reply, so they are still
        // filled on error.
        assertEquals("0|01/10/2019|13:41|||404|" + erro + "|", roda("ConsultaTentativaContatoWS", "/tentativas", "/nada"));
    }

    @Test
    void consultasSemDados() throws Exception {
        // A date with no pre-orders gives status 100 and NENHUM DADO RETORNADO, the empty-reply
        // case of ConsultaWS.
        String[] preos = roda("ConsultaWS", "\"data\": \"\"", "\"data\": \"2000-01-01\"").split("\\|", -1);
        assertEquals("100", preos[2]);
        assertEquals("NENHUM DADO RETORNADO", preos[27]);

        assertTrue(roda("ConsultaOFIC2900WS", "500", "999").contains("|100|NENHUM DADO RETORNADO||"));
        // The payment query reports an OS with no installments with its own text, Sem Valores ...,
        // instead of NENHUM DADO RETORNADO.
        assertTrue(roda("ConsultarPagamentoOSWS", "500", "999").endsWith("|Sem Valores ...|0||"));
        assertEquals("0|01/10/2019|13:41|||100|NENHUM DADO RETORNADO|", roda("ConsultaTentativaContatoWS", "\"preos\": 1", "\"preos\": 99"));
    }

    @Test
    void tokenRecebidoNaoVaiParaOLog() throws Exception {
        String[] token = new String[1];
        // The token is passed out through an array element because a lambda cannot assign to a
        // local variable.
        String log = log(() -> token[0] = SyncServiceRefreshToken.buscaTokenAutorizacao("atualizacao-simulada", url("/token")));
        assertEquals(36, token[0].length());
        assertFalse(log.contains(token[0]), log);
    }

    @Test
    void tokenOuVeiculoRecusadosGravamZero() throws Exception {
        // A rejected refresh token yields an empty token, and each sync operation writes 0 when
        // its token, signature or vehicle is refused.
        assertEquals("", SyncServiceRefreshToken.buscaTokenAutorizacao("errado", url("/token")));
        assertEquals("0", roda("InsertSalesWS", "atualizacao-simulada", "errado"));
        assertEquals("0", roda("InsertStockWS", "assinatura-simulada", "errada"));
        assertEquals("0", roda("UpdateStockWS", "V100", "V999"));
    }

    @Test
    void semServidorOErroDeConexaoChegaAoArquivo() throws Exception {
        // Stopping the server first makes the connection fail; the pre-order row reports that as
        // its message and the sync writes 0.
        servidor.para();
        assertTrue(roda("EnviaWS").contains("|RETORNO ERRO WEB SERVICE: Connection refused|"));
        assertEquals("0", roda("InsertPurchasesWS"));
    }
}
