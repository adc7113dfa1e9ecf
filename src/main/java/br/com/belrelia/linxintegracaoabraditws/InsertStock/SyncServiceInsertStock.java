/*
 * Collects vehicle records and posts them as one JSON array to a stock web service, then reports
 * the outcome to the caller through a one-digit output file. The caller first sets the connection
 * values (url, urlToken, tokenAtualizacao, signature). It then sets the vehicle fields and calls
 * setVeiculo once per vehicle, which copies the current fields into listVeiculo, and finally calls
 * enviaEstoqueWS. That method gets a fresh authorization token through SyncServiceRefreshToken,
 * sends the whole list, parses the reply into InsertStockResponse and turns its success flag into
 * 1 or 0. The list lives on the instance, so vehicles that are not accepted stay queued for the
 * next call on the same object.
 */
package br.com.belrelia.linxintegracaoabraditws.InsertStock;

import br.com.belrelia.linxintegracaoabraditws.Log;
import br.com.belrelia.linxintegracaoabraditws.RefreshToken.SyncServiceRefreshToken;
import br.com.belrelia.linxintegracaoabraditws.modelo.Veiculo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class SyncServiceInsertStock {
	
	/**
	 * Last reply seen. Each send first replaces it with an empty object and replaces that with the
	 * parsed body only if parsing is reached; the finally block logs whichever is current.
	 */
	private InsertStockResponse pResponse;
	/**
	 * pNomeArquivoSaida is derived from the input file name on each send. tokenAtualizacao is the
	 * refresh token handed to SyncServiceRefreshToken to get the authorization token.
	 */
	private String pNomeArquivoSaida, tokenAtualizacao;
	/**
	 * tokenAutorizacao is overwritten on every send with whatever the refresh call returns, which
	 * is "" when that call fails. It is then sent as the token header.
	 */
	private String urlToken, signature, url, tokenAutorizacao; 
	/**
	 * entity_id_header is only logged by enviaEstoqueWS, while entity_id is the per-vehicle value
	 * copied into each Veiculo. sucessToInt holds only 0 or 1 and is what the output file
	 * receives.
	 */
	private int entity_id_header, entity_id, doors, assembly, stock_days, flag_status, sucessToInt;
	/**
	 * Buffers for the vehicle that setVeiculo will queue next. They are copied as they stand, with
	 * no conversion or checks.
	 */
	private String remote_id, plate, vin, renavam, type, make, model, version, gear, year, mileage
	, color, fuelType, public_price, purchase_value, acquisition_date;
	
	public InsertStockResponse getpResponse() {
        return pResponse;
    }

    public void setpResponse(InsertStockResponse pResponse) {
        this.pResponse = pResponse;
    }

    public String getTokenAtualizacao() {
        return tokenAtualizacao;
    }

    public void setTokenAtualizacao(String tokenAtualizacao) {
        this.tokenAtualizacao = tokenAtualizacao;
    }
    
    public String getUrlToken() {
        return urlToken;
    }

    public void setUrlToken(String urlToken) {
        this.urlToken = urlToken;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Reads and writes entity_id_header, not entity_id. getEntity_id/setEntity_id below are a
     * different value.
     */
    public int getEntityId() {
        return entity_id_header;
    }

    public void setEntityId(int entity_id_header) {
        this.entity_id_header = entity_id_header;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTokenAutorizacao() {
        return tokenAutorizacao;
    }

    public void setTokenAutorizacao(String tokenAutorizacao) {
        this.tokenAutorizacao = tokenAutorizacao;
    }

    public int getEntity_id() {
        return this.entity_id;
    }
    
    public void setEntity_id(int entity_id) {
        this.entity_id = entity_id;
    }

    public String getRemote_id() {
    	return this.remote_id;
    }
    
    public void setRemote_id(String remote_id) {
    	this.remote_id = remote_id;
    }
    
    public String getPlate() {
    	return this.plate;
    }
    
    public void setPlate(String plate) {
    	this.plate = plate;
    }
    
    public String getVin() {
    	return this.vin;
    }
    
    public void setVin(String vin) {
    	this.vin = vin;
    }
    
    public String getRenavam() {
    	return this.renavam;
    }
    
    public void setRenavam(String renavam) {
    	this.renavam = renavam;
    }
    
    public String getType() {
    	return this.type;
    }
    
    public void setType(String type) {
    	this.type = type;
    }
    
    public String getMake() {
    	return this.make;
    }
    
    public void setMake(String make) {
    	this.make = make;
    }
    
    public String getModel() {
    	return this.model;
    }
    
    public void setModel(String model) {
    	this.model = model;
    }
    
    public String getVersion() {
    	return this.version;
    }
    
    public void setVersion(String version) {
    	this.version = version;
    }
    
    public String getGear() {
    	return this.gear;
    }
    
    public void setGear(String gear) {
    	this.gear = gear;
    }
    
    public int getDoors() {
    	return this.doors;
    }
    
    public void setDoors(int doors) {
    	this.doors = doors;
    }
    
    public int getAssembly() {
    	return this.assembly;
    }
    
    public void setAssembly(int assembly) {
    	this.assembly = assembly;
    }
    
    public String getYear() {
    	return this.year;
    }
    
    public void setYear(String year) {
    	this.year = year;
    }
    
    public String getMileage() {
    	return this.mileage;
    }
    
    public void setMileage(String mileage) {
    	this.mileage = mileage;
    }
    
    public String getColor() {
    	return this.color;
    }
    
    public void setColor(String color) {
    	this.color = color;
    }
    
    public String getFuelType() {
    	return this.fuelType;
    }
    
    public void setFuelType(String fuelType) {
    	this.fuelType = fuelType;
    }
    
    public int getStockDays() {
    	return this.stock_days;
    }
    
    public void setStockDays(int stock_days) {
    	this.stock_days = stock_days;
    }
    
    public String getPublic_Price() {
    	return this.public_price;
    }
    
    public void setPublic_Price(String public_price) {
    	this.public_price = public_price;
    }
    
    public String getPurchase_Value() {
    	return this.purchase_value;
    }
    
    public void setPurchase_Value(String purchase_value) {
    	this.purchase_value = purchase_value;
    }
    
    public String getAcquisition_date() {
    	return this.acquisition_date;
    }
    
    public void setAcquisition_date(String acquisition_date) {
    	this.acquisition_date = acquisition_date;
    }
    
    public int getFlag_status() {
    	return this.flag_status;
    }
    
    public void setFlag_status(int flag_status) {
    	this.flag_status = flag_status;
    }
    
    public int getSucessToInt() {
        return this.sucessToInt;
    }
    
    public void setSucessToInt(int sucessToInt) {
        this.sucessToInt = sucessToInt;
    }
    
    /**
     * Vehicles waiting to be sent. It grows by one on each setVeiculo and empties only after a
     * reply whose success is true.
     */
    private List<Veiculo> listVeiculo = new ArrayList<Veiculo>();
    
    /**
     * Snapshots the current vehicle fields into a new Veiculo and appends it. The fields are not
     * reset afterwards, so two calls with no setter in between queue two identical records. For
     * example, setting plate A, calling, setting plate B and calling again queues two vehicles
     * that differ only in plate.
     */
    public void setVeiculo() {
        Veiculo veiculo = new Veiculo ();
            	veiculo.setEntity_id(getEntity_id());
            	veiculo.setRemote_id(getRemote_id());
            	veiculo.setPlate(getPlate());
            	veiculo.setVin(getVin());
            	veiculo.setRenavam(getRenavam());
            	veiculo.setType(getType());
            	veiculo.setMake(getMake());
            	veiculo.setModel(getModel());
            	veiculo.setVersion(getVersion());
            	veiculo.setGear(getGear());
            	veiculo.setDoors(getDoors());
            	veiculo.setAssembly(getAssembly());
            	veiculo.setYear(getYear());
            	veiculo.setMileage(getMileage());
            	veiculo.setColor(getColor());
            	veiculo.setFuelType(getFuelType());
            	veiculo.setStock_Days(getStockDays());
            	veiculo.setPublic_Price(getPublic_Price());
            	veiculo.setPurchase_Value(getPurchase_Value());
            	veiculo.setAcquisition_date(getAcquisition_date());
            	veiculo.setFlag_status(getFlag_status());
        listVeiculo.add(veiculo);
    }
	
	/**
	 * Turns the reply's success flag into the digit the output file carries: true gives 1, false
	 * gives 0.
	 */
	public static int booleanToInt(boolean success) {
	    return success ? 1 : 0;
	}
	
	/**
	 * Posts the collected vehicles and writes the result digit to the output file. Failures are
	 * only logged, never thrown, and the file is still written with sucessToInt, which each send
	 * first resets to 0. Vehicles the service accepted are cleared from the list.
	 */
	public void enviaEstoqueWS(String pNomeArquivoEntrada) {
        
        Log.AbreLog();
        Log.GravaLog("Processando envio metodo InsertStock... ");
        
        // Replaces every "_ent" in the path. For example, "estoque_ent.txt" becomes
        // "estoque_sai.txt". A name without "_ent" yields the input path itself as the output
        // path. A null name throws here, outside the try, so no output file is written.
        pNomeArquivoSaida	= pNomeArquivoEntrada.replace("_ent", "_sai");
        setSucessToInt(0);
        
        String          	sRetorno 	= "";
        String          	sEnvio 		= "";
        Log.GravaLog("Parametros de chamada InsertStock: ");
        Log.GravaLog("token de atualizacao: ***");
        Log.GravaLog("signature: ***");
        Log.GravaLog("entityId: " + entity_id_header);
        Log.GravaLog("URL Token: " + getUrlToken());
        // The token is fetched on every send, before the try. buscaTokenAutorizacao catches its
        // own errors and returns "" in that case, so the send still goes ahead with an empty token
        // header.
        this.setTokenAutorizacao(SyncServiceRefreshToken.buscaTokenAutorizacao(getTokenAtualizacao(), getUrlToken()));
        
        // Starts from an empty reply, so an error path leaves pResponse without data. If nothing
        // was parsed, the finally log then prints "{}", because Gson skips null fields by default.
        pResponse = new InsertStockResponse();
        Gson gson = new Gson();
        
            Log.GravaLog("token de autorizacao: ***");
            Log.GravaLog("URL: " + getUrl());
            System.out.println(getUrl());
            URL url;
    	try { 
    	    Log.GravaLog("Acessando Web Service.. ");
    		url = new URL(getUrl());
    		// The whole queue goes out in one array. An empty list still produces a request with
    		// the body "[]".
    		sEnvio = gson.toJson(listVeiculo);
    		Log.GravaLog("Dados de envio: " + sEnvio);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // Authorization travels in the custom token and signature headers. The body carries
            // only the vehicle array.
            conn.setRequestProperty("token", getTokenAutorizacao());
            conn.setRequestProperty("signature", getSignature());
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Cache-Control", "no-cache");
            OutputStream stockWSJson = conn.getOutputStream();
            // JSON goes out as UTF-8, whatever the platform default charset.
            stockWSJson.write(sEnvio.getBytes("UTF-8"));
            stockWSJson.flush();
            Log.GravaLog("Acessando Web Service...");
            // Only 200 and 201 count as success. Any other status throws into the catch below, so
            // sucessToInt stays 0.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_CREATED && conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                if (pResponse.getData() != null) {
                    pResponse.getData().setSuccess(false);
                }
                Log.GravaLog("Erro ao acessar Web Service..."+ conn.getResponseCode());
                System.out.println(conn.getResponseCode());
                throw new RuntimeException("Erro ao acessar o webservice : " + conn.getResponseCode());
            }
            Log.GravaLog("Preparando dados de retorno...");
            // The body is read one character at a time until -1, decoded as UTF-8.
            BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream()), "UTF-8"));
            int c;
            StringBuilder sb = new StringBuilder();
            while((c = br.read()) >= 0) {
            	sb.append((char)c);
            }
            sRetorno = sb.toString();
            Log.GravaLog("Dados de retorno: " + sRetorno);
            System.out.println(sRetorno);
            conn.disconnect();
            // For a plain, non-generic class this TypeToken gives the same type as
            // InsertStockResponse.class.
            Type collectionType = new TypeToken<InsertStockResponse>(){}.getType();
            // If the body has no data object, or data has no success value, the next lines throw.
            // The catch then logs it and the file gets 0.
            pResponse = gson.fromJson(sRetorno, collectionType);
            sRetorno = pResponse.getData().getSuccess().toString();
            Log.GravaLog("Dados de retorno String: " + sRetorno);
            
            // Converte retorno
    		sucessToInt = booleanToInt(pResponse.getData().getSuccess());
    		setSucessToInt(sucessToInt);
    		// The whole list is cleared only on true. With false, every queued vehicle stays and
    		// is sent again on the next call, together with any added in between.
    		if (sucessToInt == 1) {
    			listVeiculo.clear();
    		}
    		Log.GravaLog("Retorno convertido para 4GL: " + sucessToInt);
    		Log.GravaLog("Envio Finalizado");
    	} catch (Exception erro) {
    	    Log.GravaLog("Erro " + erro.getMessage());
    	} finally {
    		// Grava resposta no arquivo de saida
    		try {
    			// The file is created or truncated on each run. It holds only the digit, with no
    			// newline: 1 after a successful reply, otherwise 0.
    			FileOutputStream    fos = new FileOutputStream( pNomeArquivoSaida );
    			// Uses the platform default charset, which leaves the single ASCII digit unchanged
    			// in the usual charsets. Closing the writer also closes fos.
    			OutputStreamWriter  osw = new OutputStreamWriter( fos );
    			osw.write( String.valueOf( getSucessToInt() ));
    			osw.close();
    		} catch(Exception e) {
    			Log.GravaLog("ERRO AO GRAVAR ARQUIVO " + e.getMessage());
    			Log.GravaLog("");
    			e.printStackTrace();
    		}
    		// After a full parse this logs the reply as Gson re-serializes it; otherwise it logs
    		// the empty object.
    		Log.GravaLog("Saida do Envio InsertStock " + gson.toJson(pResponse));
            System.out.println(sRetorno);
    	}
	}
	
}
