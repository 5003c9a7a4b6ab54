package drowning.zebra.allmyenemiespriv;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Una pantalla de fondo del nivel: la n-esima empieza en y = n * 800 del nivel
 */
public class Fondo {

	int dibujo;
	float x;
	float y;
	float alto = 800;
	public FloatBuffer buffervertex;
	public FloatBuffer buffertexture;

	public Fondo(int numero, int dibujo) {
		this.dibujo = dibujo;
		x = 0;
		y = numero * alto;
		buffervertex = ByteBuffer.allocateDirect(12 * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffertexture = ByteBuffer.allocateDirect(8 * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	/**
	 * El fondo de abajo: desde el borde inferior de la pantalla hasta su borde superior
	 */
	public void calculaRectPantallaD() {
		calculaRect(0, y + alto - Starship.level.scrolly);
	}

	/**
	 * El fondo de arriba: desde su borde inferior hasta el borde superior de la pantalla
	 */
	public void calculaRectPantallaU() {
		calculaRect(y - Starship.level.scrolly, 800);
	}

	/**
	 * Rellena el cuadrado de la franja de pantalla [desde, hasta] (unidades del nivel sobre el
	 * borde inferior) en pixeles, con la parte de la imagen que cae en ella, en el orden de
	 * Starship.vertex_xyz
	 */
	private void calculaRect(float desde, float hasta) {
		float base = y - Starship.level.scrolly;
		float abajo = desde * Starship.ratioh;
		float arriba = hasta * Starship.ratioh;
		// la fila 0 de la imagen es su borde superior
		float tabajo = 1f - (desde - base) / alto;
		float tarriba = 1f - (hasta - base) / alto;
		buffervertex.clear();
		buffervertex.put(new float[] { 0, abajo, 0, Starship.ancho, abajo, 0, 0,
				arriba, 0, Starship.ancho, arriba, 0 });
		buffervertex.position(0);
		buffertexture.clear();
		buffertexture.put(new float[] { 0, tabajo, 1, tabajo, 0, tarriba, 1,
				tarriba });
		buffertexture.position(0);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getAlto() {
		return alto;
	}
}
