/*
 * Checks the static helpers of Rotinas, one group at a time, against literal inputs and expected
 * outputs. The groups are the Firebird date query, JSON to pipe-delimited file conversion, date
 * and decimal formats, CPF and CNPJ masks, XML tag extraction, field splitting and accent removal.
 */
package br.com.belrelia.linxintegracaoabraditws;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class RotinasTest {

    @TempDir
    Path pasta;

    /** Needs the Firebird server and database that scripts/firebird.sh starts and creates. */
    @Test
    void getDataServidorLeADataDoFirebird() throws Exception {
        // The password stays empty if the file has no ISC_PASSWORD line; quotes around the value
        // are removed.
        String senha = "";
        for (String linha : Files.readAllLines(Paths.get("/etc/firebird/3.0/SYSDBA.password"))) {
            if (linha.startsWith("ISC_PASSWORD=")) {
                senha = linha.substring("ISC_PASSWORD=".length()).replace("\"", "");
            }
        }
        try (Connection conexao = DriverManager.getConnection(
                "jdbc:firebird://127.0.0.1:3050//tmp/integracaows-teste.fdb", "SYSDBA", senha)) {
            Statement cmd = conexao.createStatement();
            // The server date is compared with the JVM's date in yyyyMMdd form, so both must be on
            // the same day.
            assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), Rotinas.getDataServidor(cmd));
            cmd.close();
            // On a closed statement the query fails, and the method returns an empty string
            // instead of throwing.
            assertEquals("", Rotinas.getDataServidor(cmd));
        }
    }

    @Test
    void funConvertJSONtoCSVEscreveUmaLinhaPorObjeto() throws Exception {
        Path saida = pasta.resolve("x_sai.txt");
        new Rotinas().funConvertJSONtoCSV(saida.toString(),
                "[{\"id\":1,\"nome\":\"ANA\",\"obs\":null,\"valor\":1.5},{\"id\":2,\"nome\":\"BIA\",\"obs\":\"x\",\"valor\":2}]");
        // Each object becomes one line in which every value is followed by |. Null gives an empty
        // column, numbers appear as written (1.5 and 2), and there is no newline after the last
        // line.
        assertEquals("1|ANA||1.5|\n2|BIA|x|2|", new String(Files.readAllBytes(saida), StandardCharsets.UTF_8));

        new Rotinas().funConvertJSONtoCSV(saida.toString(), "{\"id\":3,\"nome\":null}");
        // A single object gives one line, and the file is overwritten rather than appended to.
        assertEquals("3||", new String(Files.readAllBytes(saida), StandardCharsets.UTF_8));
    }

    @Test
    void datas() {
        // dd/MM/yyyy becomes yyyyMMdd, while both ISO and yyyyMMdd become dd/MM/yyyy. A bare 2019
        // is kept, and 1/1 or null give an empty string.
        assertEquals("20191024", Rotinas.formataData("24/10/2019"));
        assertEquals("24/10/2019", Rotinas.formataData("2019-10-24"));
        assertEquals("24/10/2019", Rotinas.formataData("20191024"));
        assertEquals("2019", Rotinas.formataData("2019"));
        assertEquals("", Rotinas.formataData("1/1"));
        assertEquals("", Rotinas.formataData(null));

        // This variant turns dd/MM/yyyy into ISO and back, and leaves yyyyMMdd unchanged.
        assertEquals("2019-10-24", Rotinas.formataData2("24/10/2019"));
        assertEquals("24/10/2019", Rotinas.formataData2("2019-10-24"));
        assertEquals("20191024", Rotinas.formataData2("20191024"));
        assertEquals("", Rotinas.formataData2("1-1"));

        // For storage, slashed and ISO dates become dd.MM.yyyy and yyyyMMdd becomes slashed. Text
        // without separators is kept, and a short ISO date gives an empty string.
        assertEquals("24.10.2019", Rotinas.trataDataGravar("24/10/2019"));
        assertEquals("24.10.2019", Rotinas.trataDataGravar("2019-10-24"));
        assertEquals("24/10/2019", Rotinas.trataDataGravar("20191024"));
        assertEquals("abc", Rotinas.trataDataGravar("abc"));
        assertEquals("", Rotinas.trataDataGravar("2019-1"));
        assertEquals("", Rotinas.trataDataGravar(null));
    }

    @Test
    void valores() {
        // Values get two decimals, a comma and no thousands separator, e.g. 1234.5 gives 1234,50.
        assertEquals("1234,50", Rotinas.formataCasasDecimais(1234.5));
        assertEquals("0,00", Rotinas.formataCasasDecimais(0));
        assertEquals("-0,25", Rotinas.formataCasasDecimais(-0.25));
        // The reverse turns the comma into a dot; empty or null input becomes 0.
        assertEquals("12.5", Rotinas.trataCasasDecimaisGravar("12,5"));
        assertEquals("0", Rotinas.trataCasasDecimaisGravar(""));
        assertEquals("0", Rotinas.trataCasasDecimaisGravar(null));
    }

    @Test
    void documentos() {
        // Ten digits are padded to eleven and get the CPF mask. Fourteen digits, or fifteen with a
        // leading zero, get the CNPJ mask. Spaces are trimmed, and other lengths stay as they are.
        assertEquals("012.345.678-90", Rotinas.formataCPFCNPJ("1234567890"));
        assertEquals("123.456.789-01", Rotinas.formataCPFCNPJ(" 12345678901 "));
        assertEquals("12.345.678/0001-95", Rotinas.formataCPFCNPJ("12345678000195"));
        assertEquals("12.345.678/0001-95", Rotinas.formataCPFCNPJ("012345678000195"));
        assertEquals("123456", Rotinas.formataCPFCNPJ("123456"));
        assertEquals("", Rotinas.formataCPFCNPJ(null));
        assertEquals("12345678000195", Rotinas.onlyNumbers("12.345.678/0001-95"));
        assertEquals("", Rotinas.onlyNumbers(null));
    }

    @Test
    void textos() {
        // The tag matches with or without a namespace prefix. With true, the result includes the
        // enclosing tags and their prefix, and a missing tag gives an empty string.
        assertEquals("x", Rotinas.SeparaTagXml("<a>x</a>", "a"));
        assertEquals("x", Rotinas.SeparaTagXml("<r><ns2:a>x</ns2:a></r>", "a"));
        assertEquals("", Rotinas.SeparaTagXml(null, "a"));
        assertEquals("<a>x</a>", Rotinas.SeparaTagXml("<a>x</a>", "a", true));
        assertEquals("<b><a>x</a></b>", Rotinas.SeparaTagXml("<r><b><a>x</a></b></r>", "b", true));
        assertEquals("<ns2:a>x</ns2:a>", Rotinas.SeparaTagXml("<r><ns2:a>x</ns2:a></r>", "a", true));
        assertEquals("", Rotinas.SeparaTagXml("<r>x</r>", "a", true));

        assertEquals("b", Rotinas.SeparaCampos("a|b|c", 1, "\\|"));
        // String.split drops trailing empty fields, so a|b|| yields only two and index 2 is out of
        // bounds.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Rotinas.SeparaCampos("a|b||", 2, "\\|"));

        // Accented letters lose their marks, º is dropped, and marks with no letter vanish.
        assertEquals("ACAO Sao Joao n 5", Rotinas.funRemoveCaracteresEspeciais("AÇÃO São João nº 5"));
        assertEquals("a", Rotinas.funRemoveCaracteresEspeciais("á^~`´"));
        assertEquals("", Rotinas.funRemoveCaracteresEspeciais(null));
    }
}
