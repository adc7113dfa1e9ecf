package br.com.belrelia.linxintegracaoabraditws;

import br.com.belrelia.linxintegracaoabraditws.InsertSales.SyncServiceInsertSales;
import br.com.belrelia.linxintegracaoabraditws.consulta.ConsultarPagamentoOSWS;
import org.junit.jupiter.api.Test;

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
        vendas.setVendas();
        vendas.setInvoice_number(9102);
        vendas.setClientName("BRUNO");
        vendas.setVendas();
        String log = log(() -> vendas.enviaVendasWS(pasta.resolve("vendas_ent.txt").toString()));

        assertTrue(log.matches("(?s).*Dados de envio: \\[\\{[^\\n]*\"invoice_number\":9101[^\\n]*\"invoice_number\":9102.*"), log);
        assertEquals("1", le(pasta.resolve("vendas_sai.txt")));

        ConsultarPagamentoOSWS pagamentos = new ConsultarPagamentoOSWS();
        pagamentos.setCnpj("12345678000195");
        pagamentos.setApiKey("chave-simulada");
        pagamentos.setUrl(url("/pagamentos"));
        pagamentos.setOS(500);
        pagamentos.enviaConsultarPagamentoOSWS(pasta.resolve("pagamentos_ent.txt").toString());
        pagamentos.setPosicao(1);
        pagamentos.getRegistros();

        assertEquals(2, pagamentos.getpSaida().getInt_numeroparcela());
        assertEquals("2027-01-20", pagamentos.getpSaida().getDt_vencimento());
    }
}
