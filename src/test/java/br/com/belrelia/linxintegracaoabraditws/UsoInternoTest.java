/*
 * Drives the operation classes directly, as the 4GL side does in process. Fields are set through
 * setters and records are queued before one send; then the "_sai" file, or the query's records by
 * position, are read back. Each test uses a new local server and sends setup data through main
 * where a record must already exist.
 */
package br.com.belrelia.linxintegracaoabraditws;

import br.com.belrelia.linxintegracaoabraditws.InsertSales.SyncServiceInsertSales;
import br.com.belrelia.linxintegracaoabraditws.UpdateStock.SyncServiceUpdateStock;
import br.com.belrelia.linxintegracaoabraditws.atualiza.EnviaWS;
import br.com.belrelia.linxintegracaoabraditws.consulta.ConsultaTentativaContatoWS;
import br.com.belrelia.linxintegracaoabraditws.consulta.ConsultarPagamentoOSWS;
import com.google.gson.Gson;
import org.junit.jupiter.api.Test;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The 4GL side's in-process use, as the README shows it: records queued through the setters, one
 * send, the "_sai" file; then a query read back one record at a time.
 */
class UsoInternoTest extends ComServidorSimulado {

    @Test
    void vendasNaFilaEPagamentosPorPosicao() throws Exception {
        SyncServiceInsertSales vendas = new SyncServiceInsertSales();
        vendas.setTokenAtualizacao("atualizacao-simulada");
        vendas.setUrlToken(url("/token"));
        vendas.setSignature("assinatura-simulada");
        vendas.setUrl(url("/vendas"));
        vendas.setInvoice_number(9101);
        vendas.setClientName("ANA");
        vendas.setUfLabel("SP");
        // setVendas queues the current fields as one sale. The next invoice number and name are
        // set after it, so the second sale differs from the first.
        vendas.setVendas();
        vendas.setInvoice_number(9102);
        vendas.setClientName("BRUNO");
        vendas.setVendas();
        String log = log(() -> vendas.enviaVendasWS(pasta.resolve("vendas_ent.txt").toString()));

        // Both invoices appear, in order, in one JSON array on a single log line; [^\n] keeps the
        // match within that line.
        assertTrue(log.matches("(?s).*Dados de envio: \\[\\{[^\\n]*\"invoice_number\":9101[^\\n]*\"uf_label\":\"SP\"[^\\n]*\"invoice_number\":9102.*"), log);
        assertEquals("1", le(pasta.resolve("vendas_sai.txt")));

        ConsultarPagamentoOSWS pagamentos = new ConsultarPagamentoOSWS();
        pagamentos.setCnpj("12345678000195");
        pagamentos.setApiKey("chave-simulada");
        pagamentos.setUrl(url("/pagamentos"));
        pagamentos.setOS(500);
        pagamentos.enviaConsultarPagamentoOSWS(pasta.resolve("pagamentos_ent.txt").toString());
        pagamentos.setPosicao(1);
        // Positions start at 0, so position 1 loads the second installment into getpSaida.
        pagamentos.getRegistros();

        assertEquals(2, pagamentos.getpSaida().getInt_numeroparcela());
        assertEquals("2027-01-20", pagamentos.getpSaida().getDt_vencimento());
    }

    @Test
    void mesmaInstanciaEnviaDeNovo() throws Exception {
        // Inserting the stock first gives the update a vehicle V100 to find.
        roda("InsertStockWS");
        SyncServiceUpdateStock estoque = new SyncServiceUpdateStock();
        estoque.setTokenAtualizacao("atualizacao-simulada");
        estoque.setUrlToken(url("/token"));
        estoque.setSignature("assinatura-simulada");
        estoque.setUrl(url("/estoque/atualiza"));
        estoque.setRemote_id("V100");
        String entrada = pasta.resolve("estoque_ent.txt").toString();
        estoque.enviaAtualizacaoEstoqueWS(entrada);
        assertEquals("1", le(pasta.resolve("estoque_sai.txt")));
        // Only the signature changes, so the same instance's second send fails and overwrites the
        // file with 0.
        estoque.setSignature("errada");
        estoque.enviaAtualizacaoEstoqueWS(entrada);
        assertEquals("0", le(pasta.resolve("estoque_sai.txt")));
    }

    @Test
    void tentativasPorPosicaoEmDuasConsultas() throws Exception {
        // A pre-order is sent first, so that querying every pre-order has more than one to look
        // at.
        roda("EnviaWS");
        // Built from the sample input as main builds it: pre-order 1, then every pre-order.
        Path entrada = entrada("ConsultaTentativaContatoWS");
        ConsultaTentativaContatoWS tentativas = new Gson().fromJson(le(entrada), ConsultaTentativaContatoWS.class);
        tentativas.enviaConsultaTentativaContatoWS(entrada.toString());
        assertEquals(1, tentativas.getQtdReg());

        // The pre-order sent above has no attempts, so only the first is kept.
        tentativas.setPreos(0);
        tentativas.enviaConsultaTentativaContatoWS(entrada.toString());
        // Each position loads its record into getpSaida, so after the loop it holds the last one
        // read.
        for (int i = 0; i < tentativas.getQtdReg(); i++) {
            tentativas.setPosicao(i);
            tentativas.getRegistros();
        }
        assertEquals(1, tentativas.getQtdReg());
        assertEquals(1, tentativas.getpSaida().getInt_id());
    }

    @Test
    void preOsDevolveOsNumerosComoForamDados() {
        EnviaWS preos = new EnviaWS();
        preos.setStr_fone(1132221111);
        preos.setStr_celular(1198887777);
        // Both numbers are below 2147483647, so they fit in an int.
        assertEquals(1132221111L, (long) preos.getStr_fone());
        assertEquals(1198887777L, (long) preos.getStr_celular());
    }
}
