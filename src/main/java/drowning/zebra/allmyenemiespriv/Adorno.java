/*
 * A decoration that drifts down one level unit and turns 0.2 degrees on each refresh. Its size
 * depends on its drawing: the eye is 128x128 and any other drawing is 256x128. Level sets activo
 * and calls refresh.
 */
package drowning.zebra.allmyenemiespriv;

import java.io.Serializable;

/**
 * Adorno del nivel (nubes, el ojo): baja y gira despacio
 */
public class Adorno implements Serializable {

	boolean activo = false;
	float x;
	float y;
	int ancho;
	int alto;
	float angulo;
	int dibujo;

	public Adorno(float x, float y, int dibujo) {
		this.x = x;
		this.y = y;
		this.dibujo = dibujo;
		if (dibujo == Starship.ADORNO_OJO) {
			ancho = 128;
			alto = 128;
		} else {
			ancho = 256;
			alto = 128;
		}
	}

	public void refresh() {
		y -= 1;
		angulo += 0.2f;
		// Keeps the angle in [0, 360), so it wraps after about 1800 steps.
		if (angulo >= 360)
			angulo -= 360;
	}

	public boolean isActivo() {
		return activo;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public int getAncho() {
		return ancho;
	}

	public int getAlto() {
		return alto;
	}

	public float getAngulo() {
		return angulo;
	}

	public int getDibujo() {
		return dibujo;
	}
}
