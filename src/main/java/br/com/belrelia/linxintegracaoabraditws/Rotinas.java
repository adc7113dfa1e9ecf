/*
 * Static helpers shared by the integration: they convert dates between day/month/year,
 * year-month-day and compact forms, format money and CPF/CNPJ numbers, pull elements out of XML
 * text, replace null with empty text, read the date from the database, rewrite web service error
 * replies and write JSON records as pipe-separated lines. No state is kept between calls; each
 * date method builds its own SimpleDateFormat from the current clock. The date and document
 * helpers send failures to Log.GravaLog and fall back to an empty result. funConvertJSONtoCSV
 * alone needs an instance.
 */
package br.com.belrelia.linxintegracaoabraditws;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class Rotinas {


    /**
     * Local date and time as dd/MM/yyyy HH:mm:ss; Log stamps its opening and closing lines with
     * it.
     */
    public static String getDateTime() {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date data = new Date();
        return dateFormat.format(data);
    } //getDateTime

    /**
     * Current year and month as yyyy-MM, with the month zero-padded.
     */
    public static String getAnoMesAtual()
    {
        Date data = new Date();
        SimpleDateFormat formatador = new SimpleDateFormat("yyyy-MM", java.util.Locale.getDefault());
        return formatador.format(data);
    }

    /**
     * Applying the pattern "#0.00" over the pt-BR format drops the currency sign and grouping but
     * keeps the pt-BR comma as decimal separator, always with two decimals: 1234.5 becomes
     * "1234,50" and 0.125 rounds half-even to "0,12".
     */
    public static String formataCasasDecimais(double pdValor ) {

            Locale BRAZIL = new Locale("pt", "BR");

            NumberFormat df = NumberFormat.getCurrencyInstance(BRAZIL);
            ((DecimalFormat) df).applyPattern("#0.00");

            // Negative zero also equals 0, so -0.0 comes back as "0,00" here instead of the
            // "-0,00" the formatter would print.
            if (pdValor == 0) {
              return "0,00";
            }

            return df.format(pdValor);

    }

    /**
     * Prepares a decimal typed with a comma for storage: null or empty becomes "0" and each comma
     * becomes a dot, so "12,50" becomes "12.50"; anything else passes through.
     */
    public static String trataCasasDecimaisGravar(String psValor){

        if((psValor == null) ||  (psValor.equals(""))) {
            psValor = "0";
        }

       String retorno = psValor;
       retorno = retorno.replace(",", ".");
       return retorno;

    }

    /**
     * Turns a date into the dotted dd.MM.yyyy form; null gives an empty string and the first
     * matching rule below decides the result.
     */
    public static String trataDataGravar(String psData) {
        try {
            if (psData == null)
                return "";

            // dd/MM/yyyy only has its slashes swapped, giving dd.MM.yyyy.
            if (psData.contains("/")) {
                return psData.replace("/", ".");
            }

            // A dashed value is read as yyyy-MM-dd and reordered to dd.MM.yyyy; one shorter than
            // 10 characters makes substring throw, which the catch turns into an empty string
            // after logging.
            if (psData.contains("-")) {
                return psData.substring(8, 10) +
                            "." +
                psData.substring(5, 7) + "." +
                psData.substring(0, 4);
            }

            if (psData.contains("-")) {
                return psData;
            }

            if (psData.contains("/")) {
                return psData;
            }

            // Eight characters with no separator are read as yyyyMMdd and come out as dd/MM/yyyy
            // with slashes, not dots; any other length is returned unchanged.
            if (psData.length() == 8) {
                return psData.substring(6, 8) + "/" + psData.substring(4, 6) + "/" + psData.substring(0, 4);
            } else {
                return psData;
            }
        } catch (Exception ex) {
            Log.GravaLog("formataData() " + psData);
            Log.GravaLog("\nErro" + ex.getMessage());
            return "";
        }
    }

    /**
     * Swaps a date between forms by its separator: dd/MM/yyyy becomes compact yyyyMMdd and
     * yyyy-MM-dd becomes dd/MM/yyyy. A null or too-short value throws inside the try, is logged
     * and yields an empty string.
     */
    public static String formataData(String psData) {
        try {
            if (psData.contains("/")) {
                 return psData.substring(6, 10) + psData.substring(3, 5) + psData.substring(0, 2);
            }

            if (psData.contains("-")) {
                return psData.substring(8, 10) +
                        "/" +
                        psData.substring(5, 7) + "/" +
                        psData.substring(0, 4);
            }

            if (psData.contains("-")) {
                return psData;
            }

            if (psData.contains("/")) {
                return psData;
            }

            // A separator-free yyyyMMdd value is expanded to dd/MM/yyyy, so calling formataData on
            // its own compact result gives back the slashed date.
            if (psData.length() == 8) {
                return psData.substring(6, 8) + "/" + psData.substring(4, 6) + "/" + psData.substring(0, 4);
            } else {
                return psData;
            }
        } catch (Exception ex) {
            Log.GravaLog("formataData() " + psData);
            Log.GravaLog("\nErro" + ex.getMessage());
            return "";
        }
    }


    /**
     * Converts dd/MM/yyyy to yyyy-MM-dd and yyyy-MM-dd to dd/MM/yyyy, so two calls in a row
     * restore the input; other text is returned as is, and null or a too-short dated value yields
     * an empty string after logging.
     */
    public static String formataData2(String psData) {
        try {
            if (psData.contains("/")) {
                return psData.substring(6, 10) + "-" + psData.substring(3, 5) + "-" + psData.substring(0, 2);
            }
            if (psData.contains("-")) {
                return psData.substring(8, 10) + "/" + psData.substring(5, 7) + "/" + psData.substring(0, 4);
            }

            return psData;
        } catch (Exception ex) {
            Log.GravaLog("formataData2() " + psData);
            Log.GravaLog("\nErro" + ex.getMessage());
            return "";
        }
    }

    /**
     * Asks the database for its own current date rather than the local clock, through the one-row
     * rdb$database table, and returns it as yyyyMMdd; the caller supplies the Statement.
     */
    public static String getDataServidor (Statement cmd){

        String data = "";
        // lpad with 2 and 0 zero-pads month and day, so month 3 gives "03" and the result lines up
        // with getDataAtualyyyymmdd.
        String sql = "select " +
                "extract(year from current_date) || " +
                "lpad(extract(month from current_date), 2,0) || " +
                "lpad(extract(day from current_date), 2,0) data " +
                "from rdb$database";

        try {

            ResultSet cursor = cmd.executeQuery(sql);

            // One row is expected; should more come, the last one wins.
            while (cursor.next()) {

                data = cursor.getString("data");

            }

        } catch (SQLException ex) {

            // On a query failure the stack trace is printed and the empty string set above is
            // returned.
            ex.printStackTrace();
        }

        return data;
    }

    /**
     * Formats a document number by its trimmed length: 11 digits as a CPF ("12345678901" gives
     * "123.456.789-01"), 10 digits padded with a leading zero first, 14 as a CNPJ
     * ("12345678000199" gives "12.345.678/0001-99"), and 15 by dropping the first character and
     * formatting the other 14; any other length comes back trimmed but unformatted.
     */
    public static String formataCPFCNPJ(String valor) {

        String retorno = "";

        // A null input ends up as "" because valor is emptied and then falls into the unformatted
        // branch, which overwrites retorno.
        if(valor == null) {
            retorno = valor;
            valor = "";
        }

        valor = valor.trim();

        try {
            if(valor.length() <= 11) {

                //cpf
                if( valor.length() == 11 ) {
                    String b1 = valor.substring(0,3);
                    String b2 = valor.substring(3,6);
                    String b3 = valor.substring(6,9);
                    String b4 = valor.substring(9,11);
                    retorno = ( b1 + "." + b2 + "." + b3 + "-" + b4 );
                } else {
                    if( valor.length() == 10 ) {
                        valor = "0" + valor;
                        String b1 = valor.substring(0,3);
                        String b2 = valor.substring(3,6);
                        String b3 = valor.substring(6,9);
                        String b4 = valor.substring(9,11);
                        retorno = ( b1 + "." + b2 + "." + b3 + "-" + b4 );
                    } else
                       retorno = valor ;
                }
            } else {
                if(valor.length() == 14) {
                    String b1 = valor.substring(0,2);
                    String b2 = valor.substring(2,5);
                    String b3 = valor.substring(5,8);
                    String b4 = valor.substring(8,12);
                    String b5 = valor.substring(12,14);
                    retorno = ( b1 + "." + b2 + "." + b3 + "/" + b4 + "-" + b5 );
                } else {
                   if(valor.length() == 15) {
                       String b1 = valor.substring(1,3);
                       String b2 = valor.substring(3,6);
                       String b3 = valor.substring(6,9);
                       String b4 = valor.substring(9,13);
                       String b5 = valor.substring(13,15);
                       retorno = ( b1 + "." + b2 + "." + b3 + "/" + b4 + "-" + b5 );
                   }
                   else
                     retorno = valor;
                }
            }

        }
        catch (Exception ex) {
                Log.GravaLog("Valor " + valor);
                Log.GravaLog("\nErro" + ex.getMessage());
            }

            return (retorno);
    }

    /**
     * Returns the text between the first opening and first closing tag named tag, given without
     * brackets: for "<nome>abc</nome>" and "nome", from is 1 + 4 + 1 = 6 (past the name and ">")
     * and to is 10 - 1 = 9 (before "<"), giving "abc".
     */
    public static String getTagValue(String xml, String tag) {
        String openTag = tag;
        String closeTag = "/" + tag;
        int from =  xml.indexOf(openTag) + tag.length() + 1;
        int to = xml.indexOf(closeTag) -1;
        // Without a closing tag, to is -2 and an empty string comes back; an empty element
        // "<nome></nome>" gives from = to = 6 and also "".
        if (from >= 0 && to >= 0 ) {
               return xml.substring(from, to);
        } else {
               return "";
        }

    }

    /**
     * Value-only form of the three-argument method below.
     */
    public static String SeparaTagXml(String Texto, String Chave){

        return SeparaTagXml(Texto, Chave, false);

    }

    /**
     * True only for a non-null, non-empty string; a string of spaces counts as having a value.
     */
    public static Boolean funStringTemValor( String psDado) {

        if(psDado == null)
            return (false);
        else {
            if( psDado.equals("") )
              return(false);
        else
            return(true);
        }

    }

    /**
     * Extracts an element from XML text by name: with MantemChave true the whole element including
     * its tags is returned, otherwise only its content. A null text gives "".
     */
    public static String SeparaTagXml(String Texto, String Chave, Boolean MantemChave) {

        Integer PosIni = 0;
        Integer PosFim = 0;
        String  sRetorno = "";

        if (Texto == null)
            return "";

        if( MantemChave ) {
            // indexOf(Chave) lands on the name, so one step back reaches "<"; the end adds the
            // name length plus 3 for "</" and ">": in "<a><nome>x</nome></a>" PosIni is 3 and
            // PosFim is 10 + 4 + 3 = 17, giving "<nome>x</nome>".
            PosIni = Texto.indexOf(Chave) - 1;
            PosFim = Texto.indexOf("</" + Chave) + Chave.length() + 3;

            // Without a plain closing tag the element is looked for as "ns2:" + Chave, whose
            // name is 4 characters longer.
            if( Texto.indexOf("</" + Chave) < 0 ) {
                PosIni = Texto.indexOf("ns2:" + Chave) - 1;
                // Here 7 covers "</ns2:" and the closing ">".
                PosFim = Texto.indexOf("</ns2:" + Chave) + Chave.length() + 7;
            }
            // A name that isn't found leaves PosIni at -2, so the result stays empty.
            if (PosIni  > -1)
                sRetorno = Texto.substring(PosIni, PosFim);
        }
        else {
            // When the plain name yields the empty result, the lookup is repeated with the "ns2:"
            // prefix.
            sRetorno = getTagValue(Texto, Chave);
            if( sRetorno  == "" )
                sRetorno = getTagValue(Texto,  "ns2:" + Chave);

        }

        return sRetorno;
    }



      /**
       * split reads pSeparador as a regular expression, so a pipe must be passed as "\\|"; it also
       * drops trailing empty fields, so a position beyond the last non-empty field throws
       * ArrayIndexOutOfBoundsException. "a;b;c" with 1 and ";" gives "b".
       */
      public static String SeparaCampos(String pLinha, int pPosicao, String pSeparador){
          String[] array = pLinha.split(pSeparador);

           return   array[pPosicao];

      }


      /**
       * Null becomes an empty string; any other value is returned as it is, the same rule as
       * funSeNuloRetornaVazio.
       */
      public static String AcertaString(String pCampo){

            if(pCampo == null) {
                 return "";}
            else {
              return pCampo;
            }

      }


      /**
       * Local time as yyyy-MM-ddTHH:mm:ss followed by the zone offset in Z form, such as -0300,
       * with no colon; the T replaces the single space.
       */
      public static String getDataHoraAtualFusoHorarioT()
      {
          Date data = new Date();
          SimpleDateFormat formatador = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ", java.util.Locale.getDefault());
          String retorno = formatador.format(data).replace(" ", "T");
          return(retorno);
      }

      /**
       * Same as the method above but keeps the space between date and time.
       */
      public static String getDataHoraAtualFusoHorario( )
      {

          Date data = new Date();
          SimpleDateFormat formatador = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ", java.util.Locale.getDefault());
          String retorno = formatador.format(data);
          return(retorno);
      }

      /**
       * Local date and time without offset, separated by a space.
       */
      public static String getDataHoraAtual( )
      {

          Date data = new Date();
          SimpleDateFormat formatador = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
          String retorno = formatador.format(data);
          return(retorno);
      }

      /**
       * Local date and time without offset, joined by T.
       */
      public static String getDataHoraAtualT( )
      {

          Date data = new Date();
          SimpleDateFormat formatador = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault());
          String retorno = formatador.format(data).replace(" ", "T");
          return(retorno);
      }

      /**
       * Compact local date in the same yyyyMMdd layout that getDataServidor reads from the
       * database.
       */
      public static String getDataAtualyyyymmdd( )
      {

          Date data = new Date();
          SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd", java.util.Locale.getDefault());
          String retorno = formatador.format(data);
          return(retorno);
      }

      /**
       * Local time as six digits on a 24-hour clock.
       */
      public static String getHoraAtualHHmmss( )
      {

          Date data = new Date();
          SimpleDateFormat formatador = new SimpleDateFormat("HHmmss", java.util.Locale.getDefault());
          String retorno = formatador.format(data);
          return(retorno);
      }

      public static String funSeNuloRetornaVazio( String psDado ) {

          if( psDado == null)
           return("");
          else
            return(psDado);
      }


      /**
       * Keeps ASCII digits only, so "123.456.789-01" becomes "12345678901", undoing
       * formataCPFCNPJ; null gives "".
       */
      public static String onlyNumbers(String str){
          if(str!=null) {
              return str.replaceAll("[^0123456789]", "");
          }
          return("");
      }

     /**
      * The error body of a web service reply as it is parsed: a "status" of false becomes the HTTP
      * code pCodigo (for example "404"), and an empty body becomes one that holds only that code.
      */
     public static String funRetornoErroWS(String pRetorno, int pCodigo) {

          // A blank body is replaced by a minimal one: pCodigo 500 gives
          // {"status":500,"error":"CODIGO DE RETORNO: 500"}.
          if (pRetorno == null || pRetorno.trim().equals(""))
              return "{\"status\":" + pCodigo + ",\"error\":\"CODIGO DE RETORNO: " + pCodigo + "\"}";

          // Spaces around the colon are allowed, so "status" : false is rewritten too; every match
          // is replaced, and a body without one is returned unchanged.
          return pRetorno.replaceAll("\"status\"\\s*:\\s*false", "\"status\":" + pCodigo);
     }

     /**
      * Empties each field of a "_sai" line, or of lines joined by "\n", that reads "null", the text
      * a null value gives; a value that only contains "null" keeps it.
      */
     public static String funLimpaCamposNulos(String pLinha) {

          // (?m) lets ^ and $ match at each line break, so first and last fields are covered; the
          // lookahead leaves the next "|" unconsumed so adjacent nulls both match:
          // "null|a|null|null|" becomes "|a|||".
          return pLinha.replaceAll("(?m)(^|\\|)null(?=\\||$)", "$1");
     }

     /**
      * Writes pJSON, an array of objects or one object, to pNomeArquivoSaida as the "_sai" files
      * are written: one line per object, each value in its order followed by "|", null emptied,
      * lines joined by "\n".
      */
     public void funConvertJSONtoCSV(String pNomeArquivoSaida, String pJSON) {

          try {
              // Malformed JSON throws here and is logged by the catch, so no file is created.
              JsonElement json = JsonParser.parseString(pJSON);
              JsonArray registros = new JsonArray();

              // A lone object is wrapped in a new array so the loop below handles both shapes.
              if (json.isJsonArray())
                  registros = json.getAsJsonArray();
              else
                  registros.add(json);

              // An existing file is overwritten, and the text is written in the platform's default
              // charset.
              OutputStreamWriter osw = new OutputStreamWriter(new FileOutputStream(pNomeArquivoSaida));

              for (int i = 0; i < registros.size(); i++) {
                  String linha = "";
                  // Values are written in the order the members appear in the JSON, and names are
                  // dropped: {"a":1,"b":null,"c":[2]} gives "1||[2]|", with strings losing their
                  // quotes and arrays or objects kept as JSON text. An element that is not an
                  // object throws and is logged.
                  for (Map.Entry<String, JsonElement> campo : registros.get(i).getAsJsonObject().entrySet()) {
                      JsonElement valor = campo.getValue();
                      linha = linha + (valor.isJsonNull() ? "" : valor.isJsonPrimitive() ? valor.getAsString() : valor.toString()) + "|";
                  }
                  osw.write(linha);
                  // Lines are separated, not terminated, by "\n", so the file has no trailing
                  // newline and an empty array gives an empty file.
                  if (i + 1 != registros.size())
                      osw.write("\n");
              }

              osw.close();
          } catch (Exception e) {
              Log.GravaLog("ERRO AO GRAVAR ARQUIVO " + e.getMessage());
              e.printStackTrace();
          }
      }



      /**
       * Maps accented vowels, Ç and Ñ in both cases to plain letters and deletes the marks ´, `,
       * ^, ~ and º; letters not listed, such as Ä, pass through, and null gives "".
       */
      public static String funRemoveCaracteresEspeciais( String pStrEntrada) {

          String  sRetorno = "";

          if(pStrEntrada == null)
            pStrEntrada = "";

          //remove acentos
          sRetorno = pStrEntrada.replaceAll("À", "A");
          sRetorno = sRetorno.replaceAll("Á", "A");
          sRetorno = sRetorno.replaceAll("Â", "A");
          sRetorno = sRetorno.replaceAll("Ã", "A");

          sRetorno = sRetorno.replaceAll("Ç", "C");
          sRetorno = sRetorno.replaceAll("È", "E");
          sRetorno = sRetorno.replaceAll("É", "E");

          sRetorno = sRetorno.replaceAll("Ê", "E");
          sRetorno = sRetorno.replaceAll("Ì", "I");
          sRetorno = sRetorno.replaceAll("Í", "I");
          sRetorno = sRetorno.replaceAll("Î", "I");

          sRetorno = sRetorno.replaceAll("Ò", "O");
          sRetorno = sRetorno.replaceAll("Ó", "O");
          sRetorno = sRetorno.replaceAll("Ô", "O");
          sRetorno = sRetorno.replaceAll("Õ", "O");

          sRetorno = sRetorno.replaceAll("Ù", "U");
          sRetorno = sRetorno.replaceAll("Ú", "U");
          sRetorno = sRetorno.replaceAll("Û", "U");

          sRetorno = sRetorno.replaceAll("Ñ", "N");

          sRetorno = sRetorno.replaceAll("à", "a");
          sRetorno = sRetorno.replaceAll("á", "a");
          sRetorno = sRetorno.replaceAll("â", "a");
          sRetorno = sRetorno.replaceAll("ã", "a");
          sRetorno = sRetorno.replaceAll("å", "a");

          sRetorno = sRetorno.replaceAll("ç", "c");

          sRetorno = sRetorno.replaceAll("è", "e");
          sRetorno = sRetorno.replaceAll("é", "e");
          sRetorno = sRetorno.replaceAll("ê", "e");

          sRetorno = sRetorno.replaceAll("ì", "i");
          sRetorno = sRetorno.replaceAll("í", "i");
          sRetorno = sRetorno.replaceAll("î", "i");

          sRetorno = sRetorno.replaceAll("ò", "o");
          sRetorno = sRetorno.replaceAll("ó", "o");
          sRetorno = sRetorno.replaceAll("ô", "o");
          sRetorno = sRetorno.replaceAll("õ", "o");
          sRetorno = sRetorno.replaceAll("ù", "u");
          sRetorno = sRetorno.replaceAll("ú", "u");
          sRetorno = sRetorno.replaceAll("û", "u");

          sRetorno = sRetorno.replaceAll("ñ", "n");
          sRetorno = sRetorno.replaceAll("´", "");
          sRetorno = sRetorno.replaceAll("`", "");
          // replaceAll takes a regular expression, where a bare ^ only matches the empty start of
          // the text and would remove nothing, so it is escaped to delete the literal caret.
          sRetorno = sRetorno.replaceAll("\\^", "");
          sRetorno = sRetorno.replaceAll("~", "");
          sRetorno = sRetorno.replaceAll("º", "");
          sRetorno = sRetorno.replaceAll("º", "");

          return(sRetorno);

      }

 }
