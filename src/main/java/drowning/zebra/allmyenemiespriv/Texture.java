package drowning.zebra.allmyenemiespriv;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * Textura cargada de assets/ en el contexto GL de Starship.glmain
 */
public class Texture {

	public int[] texture = new int[1];

	/**
	 * Sprites: filtro 1 lineal (los que giran o escalan), 0 al mas cercano
	 */
	public Texture(String carpeta, String fichero, int filtro, boolean dzi) {
		carga(carpeta + fichero, filtro == 1 ? GL10.GL_LINEAR : GL10.GL_NEAREST);
	}

	/**
	 * Fondos de los niveles, siempre con filtro lineal
	 */
	public Texture(String carpeta, String fichero, boolean fondo, boolean dzi) {
		carga(carpeta + fichero, GL10.GL_LINEAR);
	}

	private void carga(String ruta, int filtro) {
		Bitmap bitmap;
		try {
			InputStream is = Starship.getContext().getAssets().open(ruta);
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			throw new IllegalStateException("No se puede leer " + ruta, e);
		}
		GL10 gl = Starship.glmain;
		gl.glGenTextures(1, texture, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, filtro);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, filtro);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		bitmap.recycle();
	}
}
