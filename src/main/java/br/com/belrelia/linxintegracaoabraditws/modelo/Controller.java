/*
 * Holds three independent Boolean flags; each stays null until its setter runs, and unboxing a
 * never-set flag into a boolean throws NullPointerException.
 */
package br.com.belrelia.linxintegracaoabraditws.modelo;

public class Controller {

	  /**
	   * Any setter also accepts null, which puts the flag back to unset.
	   */
	  private Boolean shutDown;
	  private Boolean restart;
	  private Boolean invalidToken;
	  
	  public Boolean getShutDown() {
		  return shutDown;
	  }
	  
	  public void setShutDown(Boolean shutDown) {
		  this.shutDown = shutDown;
	  }
	  
	  public Boolean getRestart() {
		  return restart;
	  }
	  
	  public void setRestart(Boolean restart) {
		  this.restart = restart;
	  }
	  
	  public Boolean getInvalidToken() {
		  return invalidToken;
	  }
	  
	  public void setInvalidToken(Boolean invalidToken) {
		  this.invalidToken = invalidToken;
	  }
}
