/*
 * Holds the JSON reply of the token refresh call, which Gson fills in
 * SyncServiceRefreshToken.buscaTokenAutorizacao. Only data's token is read from it. The whole
 * object is also serialized again, with the token masked, for the log and console.
 */
package br.com.belrelia.linxintegracaoabraditws.RefreshToken;

import br.com.belrelia.linxintegracaoabraditws.modelo.Controller;
import br.com.belrelia.linxintegracaoabraditws.modelo.Data;
import br.com.belrelia.linxintegracaoabraditws.modelo.Uac;

import java.util.List;

public class RefreshTokenResponse {
    
	private Data data;
	private Float responseTime;
	private Uac uac;
	private Controller controller;
	private List<Object> toasts = null;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
    
	public Float getResponseTime() {
		return responseTime;
	}
	
	public void setResponseTime(Float responseTime) {
		this.responseTime = responseTime;
	}
	
	public Uac getUac() {
		return uac;
	}
	
	public void setUac(Uac uac) {
		this.uac = uac;
	}
	
	public Controller getController() {
		return controller;
	}
	
	public void setController(Controller controller) {
		this.controller = controller;
	}
	
	public List<Object> getToasts() {
		return toasts;
	}
	
	public void setToasts(List<Object> toasts) {
		this.toasts = toasts;
	}
	    
}
