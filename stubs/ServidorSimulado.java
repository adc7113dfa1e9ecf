/*
 * STAND-IN for the remote web services that the commands of this project call, which cannot be
 * reached from here. It is not the real service: it serves, on 127.0.0.1 only, the calls that the
 * clients make, keeping its records in memory while it runs. Its keys and starting records come
 * from a data file (stubs/dados.json).
 *
 * Start: java -cp target/integracaows.jar stubs/ServidorSimulado.java <port> stubs/dados.json
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ServidorSimulado {

    private final HttpServer server;
    private final JsonObject dados;
    private final JsonArray preos;
    private final Set<String> tokens = new HashSet<String>();
    private final Map<String, JsonObject> ordens = new LinkedHashMap<String, JsonObject>();
    private final Map<String, Map<String, JsonObject>> sincronizados = new HashMap<String, Map<String, JsonObject>>();
    private int proximoIdOs = 1;

    public static void main(String[] args) throws IOException {
        ServidorSimulado servidor = new ServidorSimulado(Integer.parseInt(args[0]), args[1]);
        System.out.println("Servidor simulado em http://127.0.0.1:" + servidor.porta());
    }

    public ServidorSimulado(int porta, String arquivoDados) throws IOException {
        dados = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(arquivoDados)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        preos = dados.getAsJsonArray("preos");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", porta), 0);
        server.createContext("/", this::atende);
        server.start();
    }

    public int porta() {
        return server.getAddress().getPort();
    }

    public void para() {
        server.stop(0);
    }

    private synchronized void atende(HttpExchange troca) throws IOException {
        int codigo = 200;
        String resposta;
        try {
            String caminho = troca.getRequestURI().getPath();
            Map<String, String> parametros = parametros(troca.getRequestURI().getRawQuery());
            String corpo = le(troca.getRequestBody());
            String metodo = troca.getRequestMethod();
            if (caminho.equals("/token")) {
                resposta = token(troca.getRequestHeaders().getFirst("refreshToken"));
            } else if (caminho.equals("/estoque") || caminho.equals("/estoque/atualiza")
                    || caminho.equals("/vendas") || caminho.equals("/compras")) {
                if (!tokens.contains(troca.getRequestHeaders().getFirst("token"))
                        || !texto("signature").equals(troca.getRequestHeaders().getFirst("signature"))) {
                    throw new Recusa(401, "TOKEN OU ASSINATURA INVALIDOS");
                }
                resposta = sincroniza(caminho, JsonParser.parseString(corpo).getAsJsonArray());
            } else if (!texto("apiKey").equals(troca.getRequestHeaders().getFirst("UNION-API-KEY"))) {
                throw new Recusa(401, "UNION-API-KEY INVALIDA");
            } else if (caminho.equals("/preos") && metodo.equals("POST")) {
                codigo = 201;
                resposta = incluiPreos(JsonParser.parseString(corpo).getAsJsonObject());
            } else if (caminho.equals("/preos") || caminho.equals("/tentativas")) {
                resposta = consultaPreos(parametros, caminho.equals("/tentativas"));
            } else if (caminho.equals("/preos/cancela")) {
                resposta = cancelaPreos(parametros(corpo));
            } else if (caminho.equals("/os")) {
                Map<String, String> os = parametros(corpo);
                codigo = ordens.containsKey(os.get("str_cnpj") + "/" + os.get("int_numeroos")) ? 200 : 201;
                resposta = gravaOs(os, codigo);
            } else if (caminho.equals("/ofic2900")) {
                resposta = consultaOfic2900(parametros);
            } else if (caminho.equals("/pagamentos")) {
                resposta = consultaPagamentos(parametros);
            } else {
                // An unknown path is answered with 404 and an empty body.
                codigo = 404;
                resposta = "";
            }
        } catch (Recusa recusa) {
            codigo = recusa.codigo;
            JsonObject erro = new JsonObject();
            erro.addProperty("status", false);
            erro.addProperty("error", recusa.getMessage());
            resposta = erro.toString();
        } catch (RuntimeException e) {
            codigo = 400;
            resposta = "{\"status\":false,\"error\":\"REQUISICAO INVALIDA\"}";
        }
        byte[] bytes = resposta.getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        troca.sendResponseHeaders(codigo, bytes.length);
        OutputStream saida = troca.getResponseBody();
        saida.write(bytes);
        saida.close();
    }

    private String token(String refreshToken) {
        if (!texto("refreshToken").equals(refreshToken)) {
            throw new Recusa(401, "REFRESH TOKEN INVALIDO");
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return envolve(data);
    }

    /**
     * Inserts store each record under its key; the stock update changes stored vehicles and fails
     * when one of them was never inserted.
     */
    private String sincroniza(String caminho, JsonArray registros) {
        String chave = caminho.startsWith("/estoque") ? "remote_id" : "invoice_number";
        String colecao = caminho.startsWith("/estoque") ? "/estoque" : caminho;
        if (!sincronizados.containsKey(colecao)) {
            sincronizados.put(colecao, new LinkedHashMap<String, JsonObject>());
        }
        Map<String, JsonObject> guardados = sincronizados.get(colecao);
        boolean sucesso = caminho.equals("/estoque/atualiza");
        for (JsonElement registro : registros) {
            JsonObject objeto = registro.getAsJsonObject();
            if (!objeto.has(chave) || objeto.get(chave).isJsonNull()) {
                continue;
            }
            String id = objeto.get(chave).getAsString();
            if (caminho.equals("/estoque/atualiza")) {
                if (guardados.containsKey(id)) {
                    guardados.put(id, objeto);
                } else {
                    sucesso = false;
                }
            } else {
                guardados.put(id, objeto);
                sucesso = true;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("success", sucesso && registros.size() > 0);
        return envolve(data);
    }

    private String incluiPreos(JsonObject preordem) {
        int id = 0;
        for (JsonElement existente : preos) {
            id = Math.max(id, existente.getAsJsonObject().get("int_id").getAsInt());
        }
        long cnpj = numero(preordem.get("str_cnpj"));
        preordem.addProperty("str_cnpj", cnpj);
        preordem.addProperty("int_cnpj", cnpj);
        preordem.addProperty("int_id", id + 1);
        preordem.addProperty("int_status", 1);
        preordem.addProperty("str_nomestatus", "ABERTA");
        preos.add(preordem);
        return comStatus(preordem, 201).toString();
    }

    /**
     * Pre-orders of the CNPJ, of one date (dt_chegada) or of one pre-order. For the contact query
     * each carries its attempts: fields joined by ";" and attempts by "|".
     */
    private String consultaPreos(Map<String, String> parametros, boolean comTentativas) {
        JsonArray encontrados = new JsonArray();
        for (JsonElement elemento : preos) {
            JsonObject preordem = elemento.getAsJsonObject();
            if (numero(preordem.get("str_cnpj")) != numero(parametros.get("cnpj"))
                    || (parametros.containsKey("data") && !parametros.get("data").equals(texto(preordem, "dt_chegada")))
                    || (parametros.containsKey("preos") && !parametros.get("preos").equals(texto(preordem, "int_id")))) {
                continue;
            }
            JsonObject registro = comStatus(preordem, 100);
            if (comTentativas) {
                String tentativas = "";
                for (JsonElement t : dados.getAsJsonArray("tentativas")) {
                    JsonObject tentativa = t.getAsJsonObject();
                    if (texto(tentativa, "int_preordem").equals(texto(preordem, "int_id"))) {
                        tentativas += (tentativas.isEmpty() ? "" : "|") + texto(tentativa, "int_preordem") + ";"
                                + texto(tentativa, "dt_contato") + ";" + texto(tentativa, "dt_horacontato") + ";"
                                + texto(tentativa, "str_motivo") + ";" + texto(tentativa, "str_obsmotivo");
                    }
                }
                registro.addProperty("str_tentativacontato", tentativas);
            }
            encontrados.add(registro);
        }
        return encontrados.size() == 0 ? "null" : encontrados.toString();
    }

    private String cancelaPreos(Map<String, String> formulario) {
        for (JsonElement elemento : preos) {
            JsonObject preordem = elemento.getAsJsonObject();
            if (numero(preordem.get("str_cnpj")) == numero(formulario.get("cnpj"))
                    && texto(preordem, "int_id").equals(formulario.get("preos"))) {
                preordem.addProperty("int_status", 2);
                preordem.addProperty("str_nomestatus", "CANCELADA");
                return comStatus(preordem, 200).toString();
            }
        }
        throw new Recusa(404, "PRE-OS " + formulario.get("preos") + " NAO ENCONTRADA PARA O CNPJ");
    }

    /**
     * Stores or updates the service order of (str_cnpj, int_numeroos); a new one gets int_id_os.
     */
    private String gravaOs(Map<String, String> formulario, int codigo) {
        String chave = formulario.get("str_cnpj") + "/" + formulario.get("int_numeroos");
        JsonObject ordem = ordens.get(chave);
        if (ordem == null) {
            ordem = new JsonObject();
            ordem.addProperty("int_id_os", proximoIdOs++);
            ordens.put(chave, ordem);
        }
        for (Map.Entry<String, String> campo : formulario.entrySet()) {
            if (!campo.getKey().equals("int_id_os")) {
                ordem.addProperty(campo.getKey(), campo.getValue());
            }
        }
        JsonObject resposta = comStatus(ordem, codigo);
        resposta.addProperty("mensagem", codigo == 201 ? "OS INCLUIDA" : "OS ATUALIZADA");
        return resposta.toString();
    }

    private String consultaOfic2900(Map<String, String> parametros) {
        JsonArray encontrados = new JsonArray();
        JsonElement registros = dados.getAsJsonObject("ofic2900").get(parametros.get("cnpj"));
        if (registros != null) {
            for (JsonElement registro : registros.getAsJsonArray()) {
                if (!parametros.containsKey("os") || parametros.get("os").equals(texto(registro.getAsJsonObject(), "int_os"))) {
                    encontrados.add(comStatus(registro.getAsJsonObject(), 100));
                }
            }
        }
        return encontrados.size() == 0 ? "null" : encontrados.toString();
    }

    private String consultaPagamentos(Map<String, String> parametros) {
        JsonArray encontrados = new JsonArray();
        for (JsonElement elemento : dados.getAsJsonArray("pagamentos")) {
            JsonObject pagamento = elemento.getAsJsonObject();
            if (texto(pagamento, "str_cnpj").equals(parametros.get("cnpj")) && (!parametros.containsKey("os")
                    || parametros.get("os").equals(texto(pagamento, "int_numeroos")))) {
                encontrados.add(comStatus(pagamento, 100));
            }
        }
        if (encontrados.size() == 0) {
            JsonObject vazio = new JsonObject();
            vazio.addProperty("status", 100);
            vazio.addProperty("str_retorno", "Sem Valores ...");
            return vazio.toString();
        }
        return encontrados.toString();
    }

    private static JsonObject comStatus(JsonObject registro, int status) {
        JsonObject copia = registro.deepCopy();
        copia.addProperty("status", status);
        return copia;
    }

    private static String envolve(JsonObject data) {
        JsonObject resposta = new JsonObject();
        resposta.add("data", data);
        return resposta.toString();
    }

    private String texto(String chave) {
        return texto(dados, chave);
    }

    private static String texto(JsonObject objeto, String chave) {
        JsonElement valor = objeto.get(chave);
        return valor == null || valor.isJsonNull() ? "" : valor.getAsString();
    }

    private static long numero(Object valor) {
        try {
            String texto = valor instanceof JsonElement ? ((JsonElement) valor).getAsString() : String.valueOf(valor);
            return new java.math.BigDecimal(texto.trim()).longValue();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static Map<String, String> parametros(String texto) throws IOException {
        Map<String, String> parametros = new LinkedHashMap<String, String>();
        if (texto != null && !texto.isEmpty()) {
            for (String par : texto.split("&")) {
                int igual = par.indexOf('=');
                if (igual > 0) {
                    parametros.put(URLDecoder.decode(par.substring(0, igual), "UTF-8"),
                            URLDecoder.decode(par.substring(igual + 1), "UTF-8"));
                }
            }
        }
        return parametros;
    }

    private static String le(InputStream entrada) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] bloco = new byte[4096];
        int lidos;
        while ((lidos = entrada.read(bloco)) > 0) {
            bytes.write(bloco, 0, lidos);
        }
        // A body that is not valid UTF-8 is refused, as a JSON service does.
        try {
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes.toByteArray())).toString();
        } catch (CharacterCodingException e) {
            throw new Recusa(400, "CORPO FORA DE UTF-8");
        }
    }

    /** A refusal answered with a 4xx code and {"status":false,"error":"..."}. */
    private static class Recusa extends RuntimeException {
        final int codigo;

        Recusa(int codigo, String motivo) {
            super(motivo);
            this.codigo = codigo;
        }
    }
}
