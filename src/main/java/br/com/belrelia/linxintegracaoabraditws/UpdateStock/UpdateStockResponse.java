/*
 * Gson maps the update-stock reply into this class. The sender reads only data's success flag and
 * logs the whole object back as JSON.
 */
package br.com.belrelia.linxintegracaoabraditws.UpdateStock;

import br.com.belrelia.linxintegracaoabraditws.modelo.Controller;
import br.com.belrelia.linxintegracaoabraditws.modelo.Data;
import br.com.belrelia.linxintegracaoabraditws.modelo.Uac;

import java.util.List;

public class UpdateStockResponse {

    private Data data;
    private Double responseTime;
    private Uac uac;
    private Controller controller;
    /**
     * Stays null when the reply has no toasts key, and the elements keep Gson's generic
     * representation.
     */
    private List<Object> toasts = null;

	public Data getData() {
		return data;
	}
	public void setData(Data data) {
		this.data = data;
	}
	public Double getResponseTime() {
		return responseTime;
	}
	public void setResponseTime(Double responseTime) {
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
