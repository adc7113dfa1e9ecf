/*
 * Sends one vehicle's stock data to a web service and reports the outcome through a file. Callers
 * set the credentials, URL and vehicle fields through the setters, then call
 * enviaAtualizacaoEstoqueWS with an input file name. That method fetches an authorization token
 * through SyncServiceRefreshToken, appends the current vehicle to listVeiculo and posts the whole
 * list as JSON. It then parses the reply into UpdateStockResponse and writes "1" or "0" to an
 * output file whose name is derived from the input name. listVeiculo lives as long as the
 * instance, so vehicles not yet accepted are sent again on later calls.
 */
package br.com.belrelia.linxintegracaoabraditws.UpdateStock;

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

/**
 * Holds the credentials and one vehicle's fields. Each send appends a vehicle built from the
 * current field values to listVeiculo, and the whole list is posted as a JSON array. The list is
 * cleared once the service accepts it.
 */
public class SyncServiceUpdateStock {

	/**
	 * Reply from the most recent send: replaced by an empty UpdateStockResponse at the start of
	 * each send, then by the parsed reply if the call gets that far.
	 */
	private UpdateStockResponse pResponseUpdateStock;

	public UpdateStockResponse getpResponse() {
		return pResponseUpdateStock;
	}

	public void setpResponse(UpdateStockResponse pResponse) {
		this.pResponseUpdateStock = pResponse;
	}

	// TOKEN DE ATUALIZACAO
	private String pNomeArquivoSaida;
	/**
	 * Passed with urlToken to SyncServiceRefreshToken to obtain tokenAutorizacao, which is what
	 * actually goes in the request header.
	 */
	private String tokenAtualizacao;

	public String getTokenAtualizacao() {
		return tokenAtualizacao;
	}

	public void setTokenAtualizacao(String tokenAtualizacao) {
		this.tokenAtualizacao = tokenAtualizacao;
	}

	// URL DE TOKEN
	private String urlToken;

	public String getUrlToken() {
		return urlToken;
	}

	public void setUrlToken(String urlToken) {
		this.urlToken = urlToken;
	}

	// CODIGO DE ASSINATURA
	private String signature;

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	// CODIGO DE ENTIDADE
	private int entityId;

	public int getEntityId() {
		return entityId;
	}

	public void setEntityId(int entityId) {
		this.entityId = entityId;
	}

	// URL DE WEB SERVICE
	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	// TOKEN DE AUTORIZACAO A SER BUSCADO
	private String tokenAutorizacao;

	
	public String getTokenAutorizacao() {
		return tokenAutorizacao;
	}

	public void setTokenAutorizacao(String tokenAutorizacao) {
		this.tokenAutorizacao = tokenAutorizacao;
	}

	/**
	 * Separate from entityId above: this value is copied into each Veiculo, while entityId is only
	 * written to the log.
	 */
	private int entity_id;

	public int getEntity_id() {
		return entity_id;
	}

	public void setEntity_id(int entity_id) {
		this.entity_id = entity_id;
	}

	private String remote_id;

	public String getRemote_id() {
		return remote_id;
	}

	public void setRemote_id(String remote_id) {
		this.remote_id = remote_id;
	}

	private String plate;

	public String getPlate() {
		return plate;
	}

	public void setPlate(String plate) {
		this.plate = plate;
	}

	private String vin;

	public String getVin() {
		return vin;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	private String renavam;

	public String getRenavam() {
		return renavam;
	}

	public void setRenavam(String renavam) {
		this.renavam = renavam;
	}

	private String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	private String make;

	public String getMake() {
		return make;
	}

	public void setMake(String make) {
		this.make = make;
	}

	private String model;

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	private String version;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	private String gear;

	public String getGear() {
		return gear;
	}

	public void setGear(String gear) {
		this.gear = gear;
	}

	private int doors;

	public int getDoors() {
		return doors;
	}

	public void setDoors(int doors) {
		this.doors = doors;
	}

	private int assembly;

	public int getAssembly() {
		return assembly;
	}

	public void setAssembly(int assembly) {
		this.assembly = assembly;
	}

	private String year;

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	private String mileage;

	public String getMileage() {
		return mileage;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	private String color;

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	private String fuelType;

	public String getFuelType() {
		return fuelType;
	}

	public void setFuelType(String fuelType) {
		this.fuelType = fuelType;
	}

	private int stock_days;

	public int getStockDays() {
		return stock_days;
	}

	public void setStockDays(int stock_days) {
		this.stock_days = stock_days;
	}

	private String public_price;

	public String getPublic_Price() {
		return public_price;
	}

	public void setPublic_Price(String public_price) {
		this.public_price = public_price;
	}

	private String purchase_value;

	public String getPurchase_Value() {
		return purchase_value;
	}

	public void setPurchase_Value(String purchase_value) {
		this.purchase_value = purchase_value;
	}

	private String acquisition_date;

	public String getAcquisition_date() {
		return acquisition_date;
	}

	public void setAcquisition_date(String acquisition_date) {
		this.acquisition_date = acquisition_date;
	}

	private int flag_status;

	public int getFlag_status() {
		return flag_status;
	}

	public void setFlag_status(int flag_status) {
		this.flag_status = flag_status;
	}

	// RESPOSTA ENVIO SERVICO ATUALIZACAO DE ESTOQUE (1 = sucesso, 0 = falha)
	private int sucessToInt;

	/**
	 * Read after a send: it is 1 only when the service answered 200 or 201 and the parsed reply
	 * reported success; otherwise it is 0.
	 */
	public int getSucessToInt() {
		return sucessToInt;
	}

	public void setSucessToInt(int sucessToInt) {
		this.sucessToInt = sucessToInt;
	}

	/**
	 * Shared across calls on this instance and cleared only after a successful reply, so it can
	 * hold several vehicles at once.
	 */
	private List<Veiculo> listVeiculo = new ArrayList<>();

	/**
	 * Copies the current field values into a new Veiculo and appends it. Until the service accepts
	 * the list, each call on this instance adds one more vehicle to the array sent.
	 */
	public void setUpdtStock() {

		Veiculo veiculo = new Veiculo();
		veiculo.setEntity_id(this.getEntity_id());
		veiculo.setRemote_id(this.getRemote_id());
		veiculo.setPlate(this.getPlate());
		veiculo.setVin(this.getVin());
		veiculo.setRenavam(this.getRenavam());
		veiculo.setType(this.getType());
		veiculo.setMake(this.getMake());
		veiculo.setModel(this.getModel());
		veiculo.setVersion(this.getVersion());
		veiculo.setGear(this.getGear());
		veiculo.setDoors(this.getDoors());
		veiculo.setAssembly(this.getAssembly());
		veiculo.setYear(this.getYear());
		veiculo.setMileage(this.getMileage());
		veiculo.setColor(this.getColor());
		veiculo.setFuelType(this.getFuelType());
		veiculo.setStock_Days(this.getStockDays());
		veiculo.setPublic_Price(this.getPublic_Price());
		veiculo.setPurchase_Value(this.getPurchase_Value());
		veiculo.setAcquisition_date(this.getAcquisition_date());
		veiculo.setFlag_status(this.getFlag_status());

		// Strings are immutable and ints are copied, so setters called after this point do not
		// change the vehicle already in the list.
		listVeiculo.add(veiculo);

	}

	/**
	 * Maps the reply's success flag onto the 1/0 code stored in sucessToInt and written to the
	 * output file.
	 */
	public static int booleanToInt(boolean success) {
		return success ? 1 : 0;
    }

	public void enviaAtualizacaoEstoqueWS(String pNomeArquivoEntrada) {

		Log.AbreLog();
		Log.GravaLog("Processando envio método Update Stock... ");
		// replace swaps every occurrence, so "estoque_ent.txt" becomes "estoque_sai.txt"; a name
		// without "_ent" makes the output file the input file itself.
		pNomeArquivoSaida = pNomeArquivoEntrada.replace("_ent", "_sai");
		// Reset first so that every early exit through the catch block leaves 0 to be written by
		// finally.
		setSucessToInt(0);

		String sRetorno = "";
		String sEnvio = "";
		// Runs outside the try, so anything thrown while fetching the token is not caught below
		// and skips the finally block.
		setTokenAutorizacao(SyncServiceRefreshToken.buscaTokenAutorizacao(getTokenAtualizacao(), getUrlToken()));
		pResponseUpdateStock = new UpdateStockResponse();
		Gson gson = new Gson();
		Type collectionType;

		try {
			Log.GravaLog("Parametros de chamada UpdateStock: ");
			// Only whether the token and signature are present is logged; their values are masked.
			Log.GravaLog("token de autorizacao: " + (getTokenAutorizacao() == null ? "null" : "****"));
			Log.GravaLog("signature: " + (getSignature() == null ? "null" : "****"));
			Log.GravaLog("entityId: " + getEntityId());
			Log.GravaLog("URL: " + getUrl());
			System.out.println(getUrl());

			Log.GravaLog("Acessando Web Service.. ");
			// A malformed URL throws here, before setUpdtStock, so in that case no vehicle is
			// appended.
			URL url = new URL(getUrl());

			// Appended before any network step, so if the connection or parsing fails the vehicle
			// stays in the list and goes out again next time.
			setUpdtStock();
			
			// Serializes the whole list: after two failed sends, the third call posts a
			// three-element array.
			sEnvio = gson.toJson(listVeiculo);
			Log.GravaLog("Dados de envio: " + sEnvio);

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			// Required before getOutputStream, which is what lets the POST carry a body.
			conn.setDoOutput(true);

			//setando header
			conn.setRequestProperty("token", getTokenAutorizacao());
			// Both headers are sent as set by the caller; the signature is not computed here.
			conn.setRequestProperty("signature", getSignature());
			conn.setRequestProperty("Content-Type", "application/json");
			conn.setRequestProperty("Cache-Control", "no-cache");
			
			OutputStream stockWSJson = conn.getOutputStream();
			// JSON goes out as UTF-8, whatever the platform default charset.
			stockWSJson.write(sEnvio.getBytes("UTF-8"));
			stockWSJson.flush();

			Log.GravaLog("Acessando Web Service...");

			// Only 200 and 201 count as success. Any other status throws, the catch below logs it,
			// and sucessToInt stays at the 0 set above.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_CREATED && conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				pResponseUpdateStock.getData().setSuccess(false);
				Log.GravaLog("Erro ao acessar Web Service..." + conn.getResponseCode());
				System.out.println(conn.getResponseCode());
				throw new RuntimeException("Erro ao acessar o webservice : " + conn.getResponseCode());
			}
				
			Log.GravaLog("Preparando dados de retorno...");
			// Only reached for 200 or 201, and the reply body is decoded as UTF-8 to match the
			// request.
			BufferedReader br = new BufferedReader(
					new InputStreamReader((conn.getInputStream()), "UTF-8"));
				
			StringBuilder sb = new StringBuilder();
			int c;
			// Reads one char at a time until end of stream (-1), decoded as UTF-8.
			while ((c = br.read()) >= 0) {
				sb.append((char) c);
			}
			sRetorno = sb.toString();
			Log.GravaLog("Dados de retorno: " + sRetorno);
			System.out.println(sRetorno);

			// The body has already been read into sRetorno, so the connection is no longer needed.
			conn.disconnect();

			// UpdateStockResponse has no type parameters, so this token is equivalent to passing
			// UpdateStockResponse.class to Gson.
			collectionType = new TypeToken<UpdateStockResponse>() {
			}.getType();
			pResponseUpdateStock = gson.fromJson(sRetorno, collectionType);
			
			// sRetorno now holds only "true" or "false", and that text is what the finally block
			// prints.
			sRetorno = pResponseUpdateStock.getData().getSuccess().toString();
			
			sucessToInt = booleanToInt(pResponseUpdateStock.getData().getSuccess());
			
			setSucessToInt(sucessToInt);
			// A false success flag keeps the list intact, so the same vehicles are resent on the
			// next call.
			if (sucessToInt == 1) {
				listVeiculo.clear();
			}
			
			Log.GravaLog("Envio Finalizado");
		} 
		catch (Exception erro) {
			// Only the message is logged; sucessToInt keeps the value it had when the exception
			// was thrown.
			Log.GravaLog("Erro " + erro.getMessage());
		}
		finally {

			try {
				// Runs on both success and failure and overwrites the file with the single
				// character 1 or 0.
				FileOutputStream fos = new FileOutputStream(pNomeArquivoSaida);
				OutputStreamWriter osw = new OutputStreamWriter(fos);
				osw.write(String.valueOf(this.getSucessToInt()));
				osw.close();
			} catch (Exception e) {
				Log.GravaLog("ERRO AO GRAVAR ARQUIVO " + e.getMessage());
				Log.GravaLog("");
				e.printStackTrace();
			}

			// After a failure this logs whatever pResponseUpdateStock holds, which may be the
			// empty object created at the start.
			Log.GravaLog("Saida de ENVIO UpdateStock " + gson.toJson(pResponseUpdateStock));
			System.out.println(sRetorno);
			
		}
	}

}
