package drowning.zebra.allmyenemiespriv;

import java.io.Serializable;

/**
 * Explosion: pasa por las texturas 77 a 92 (explosion0 a explosion15)
 */
public class Explosion implements Serializable {

	static final int PRIMERA = 77;
	static final int FASES = 16;

	boolean activo = false;
	float x;
	float y;
	int fase;
	int ancho = 64;
	int alto = 64;

	/**
	 * Un paso de la explosion; despues de la ultima fase queda libre
	 */
	public void refresh() {
		fase++;
		if (fase >= FASES) {
			activo = false;
		}
	}

	public void resetFase() {
		fase = 0;
	}

	public boolean isActivo() {
		return activo;
	}

	public void setActivo(boolean activo) {
		this.activo = activo;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public int getAncho() {
		return ancho;
	}

	public int getAlto() {
		return alto;
	}

	public int getDibujo() {
		return PRIMERA + fase;
	}
}
