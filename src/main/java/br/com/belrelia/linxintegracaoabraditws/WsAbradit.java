/*
 * Command-line entry point: args[0] names an operation and args[1] is the path of a JSON file. The
 * file is parsed by Gson into the request class that goes with the operation and echoed to the log
 * as JSON. That object's send method is then called with the same path. The log is opened before
 * anything else and closed after the reader; a name that matches no branch sends nothing and only
 * closes the log.
 */
package br.com.belrelia.linxintegracaoabraditws;

import br.com.belrelia.linxintegracaoabraditws.InsertPurchases.SyncServiceInsertPurchases;
import br.com.belrelia.linxintegracaoabraditws.InsertSales.SyncServiceInsertSales;
import br.com.belrelia.linxintegracaoabraditws.InsertStock.SyncServiceInsertStock;
import br.com.belrelia.linxintegracaoabraditws.UpdateStock.SyncServiceUpdateStock;
import br.com.belrelia.linxintegracaoabraditws.atualiza.EnviaOrdemServicoWS;
import br.com.belrelia.linxintegracaoabraditws.atualiza.EnviaWS;
import br.com.belrelia.linxintegracaoabraditws.cancela.CancelaWS;
import br.com.belrelia.linxintegracaoabraditws.consulta.ConsultaOFIC2900WS;
import br.com.belrelia.linxintegracaoabraditws.consulta.ConsultaTentativaContatoWS;
import br.com.belrelia.linxintegracaoabraditws.consulta.ConsultaWS;
import br.com.belrelia.linxintegracaoabraditws.consulta.ConsultarPagamentoOSWS;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class WsAbradit {

  public static void main(String[] args) {

    Log.AbreLog();

    // The JVM passes an empty array rather than null, so this check only applies when main is
    // called from other code; the length check below catches a missing argument.
    if (args == null) {
      Log.GravaLog("LOG JAVA: FAVOR INFORMAR OS PARAMETROS DE ENTRADA");
      return;
    }

    // Both the operation and the file path are needed; further arguments are ignored. These early
    // returns skip FechaLog.
    if (args.length < 2) {
      Log.GravaLog("LOG JAVA: FAVOR INFORMAR OS PARAMETROS DE ENTRADA");
      return;
    }

      BufferedReader bufferedReader = null;
      Gson gson = new Gson();

      try {
        // A missing input file prints the stack trace and ends the run without closing the log.
        bufferedReader = new BufferedReader(new FileReader(args[1]));
      } catch (FileNotFoundException e ) {
       e.printStackTrace();
       return;
      }

      Log.GravaLog("LOG JAVA: Processando \n" + args[0] + " " + args[1]);

      // Each name is compared exactly and case-sensitively; the names are distinct, so at most one
      // of these independent ifs runs and consumes the reader.
      if (args[0].equals("EnviaWS")) {
        // Gson fills the fields of the class from the JSON members with matching names; members
        // with no matching field are skipped.
        EnviaWS envio = gson.fromJson(bufferedReader, EnviaWS.class);
        // The echo is serialized again from the object, so it shows the input as it was parsed
        // rather than the raw file.
        Log.GravaLog("LOG JAVA: DADOS DE ENTRADA \n" + gson.toJson(envio));
        envio.enviaEventoWS(args[1]);
      }

      if (args[0].equals("ConsultaWS")) {
        ConsultaWS consulta = gson.fromJson(bufferedReader, ConsultaWS.class);
        Log.GravaLog("LOG JAVA: DADOS DE ENTRADA \n" + gson.toJson(consulta));
        consulta.enviaConsultaWS(args[1]);
      }

      if (args[0].equals("CancelaWS")) {
        CancelaWS cancela = gson.fromJson(bufferedReader, CancelaWS.class);
        Log.GravaLog("LOG JAVA: DADOS DE ENTRADA \n" + gson.toJson(cancela));
        cancela.enviaCancelaWS(args[1]);
      }

      if (args[0].equals("ConsultaOFIC2900WS")) {
        ConsultaOFIC2900WS ofic2900 = gson.fromJson(bufferedReader, ConsultaOFIC2900WS.class);
        Log.GravaLog("LOG JAVA: DADOS DE ENTRADA \n" + gson.toJson(ofic2900));
        ofic2900.enviaConsultaOFIC2900WS(args[1]);
      }

      if (args[0].equals("EnviaOrdemServicoWS")) {
        EnviaOrdemServicoWS enviaOS = gson.fromJson(bufferedReader, EnviaOrdemServicoWS.class);
        Log.GravaLog("LOG JAVA: DADOS DE ENTRADA \n" + gson.toJson(enviaOS));
        enviaOS.enviaEventoWS(args[1]);
      }

      if (args[0].equals("ConsultarPagamentoOSWS")) {
        ConsultarPagamentoOSWS consultaOS = gson.fromJson(bufferedReader, ConsultarPagamentoOSWS.class);
        Log.GravaLog("LOG JAVA: DADOS DE ENTRADA \n" + gson.toJson(consultaOS));
        consultaOS.enviaConsultarPagamentoOSWS(args[1]);
      }


      if (args[0].equals("ConsultaTentativaContatoWS")) {
       ConsultaTentativaContatoWS consulta = gson.fromJson(bufferedReader, ConsultaTentativaContatoWS.class);
       Log.GravaLog("LOG JAVA: DADOS DE ENTRADA \n" + gson.toJson(consulta));
       consulta.enviaConsultaTentativaContatoWS(args[1]);
      }


      // The operation names for the stock, sales and purchase services end in WS but call methods
      // with their own names, such as enviaEstoqueWS here.
      if (args[0].equals("InsertStockWS")) {
        SyncServiceInsertStock enviaEstoque = gson.fromJson(bufferedReader, SyncServiceInsertStock.class);
        Log.GravaLog("LOG JAVA: DADOS DE ENTRADA \n" + gson.toJson(enviaEstoque));
        enviaEstoque.enviaEstoqueWS(args[1]);
      }

      if (args[0].equals("InsertSalesWS")) {
        SyncServiceInsertSales enviaVendas = gson.fromJson(bufferedReader, SyncServiceInsertSales.class);
        Log.GravaLog("LOG JAVA: DADOS DE ENTRADA \n" + gson.toJson(enviaVendas));
        enviaVendas.enviaVendasWS(args[1]);
      }

      if (args[0].equals("InsertPurchasesWS")) {
        SyncServiceInsertPurchases enviaCompras = gson.fromJson(bufferedReader, SyncServiceInsertPurchases.class);
        Log.GravaLog("LOG JAVA: DADOS DE ENTRADA \n" + gson.toJson(enviaCompras));
        enviaCompras.enviaComprasWS(args[1]);
      }

      if (args[0].equals("UpdateStockWS")) {
         SyncServiceUpdateStock enviaAtualizacaoEstoque = gson.fromJson(bufferedReader, SyncServiceUpdateStock.class);
         Log.GravaLog("LOG JAVA: DADOS DE ENTRADA \n" + gson.toJson( enviaAtualizacaoEstoque));
         enviaAtualizacaoEstoque.enviaAtualizacaoEstoqueWS(args[1]);
      }

    try {
      // Closed only after dispatch because each gson.fromJson call reads from this reader.
      bufferedReader.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    Log.FechaLog();

  }
}
