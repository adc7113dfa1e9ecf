package br.com.belrelia.linxintegracaoabraditws;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import stubs.ServidorSimulado;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Starts the stand-in server on a free port for each test and runs the sample inputs of
 * stubs/exemplos through WsAbradit.main, as the 4GL side runs them.
 */
abstract class ComServidorSimulado {

    @TempDir
    Path pasta;

    ServidorSimulado servidor;

    @BeforeEach
    void iniciaServidor() throws IOException {
        servidor = new ServidorSimulado(0, "stubs/dados.json");
    }

    @AfterEach
    void paraServidor() {
        servidor.para();
    }

    String url(String caminho) {
        return "http://127.0.0.1:" + servidor.porta() + caminho;
    }

    /**
     * The sample input of the operation, pointed at this server, with each pair of texts replaced,
     * written in the platform charset as the 4GL side writes it.
     */
    Path entrada(String operacao, String... trocas) throws IOException {
        String json = le(Paths.get("stubs/exemplos/" + operacao + "_ent.txt")).replace("http://127.0.0.1:8089", url(""));
        for (int i = 0; i < trocas.length; i += 2) {
            json = json.replace(trocas[i], trocas[i + 1]);
        }
        Path arquivo = pasta.resolve(operacao + "_ent.txt");
        Files.write(arquivo, json.getBytes(Charset.defaultCharset()));
        return arquivo;
    }

    /** Runs the operation through main and returns its "_sai" file. */
    String roda(String operacao, String... trocas) throws IOException {
        WsAbradit.main(new String[] {operacao, entrada(operacao, trocas).toString()});
        return le(pasta.resolve(operacao + "_sai.txt"));
    }

    static String le(Path arquivo) throws IOException {
        return new String(Files.readAllBytes(arquivo), Charset.defaultCharset());
    }

    /** What the code run writes to standard output, where everything is logged. */
    static String log(Executavel codigo) throws IOException {
        PrintStream original = System.out;
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        System.setOut(new PrintStream(saida, true, "UTF-8"));
        try {
            codigo.executa();
        } finally {
            System.setOut(original);
        }
        return new String(saida.toByteArray(), StandardCharsets.UTF_8);
    }

    interface Executavel {
        void executa() throws IOException;
    }
}
