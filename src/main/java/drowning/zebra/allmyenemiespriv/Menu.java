package drowning.zebra.allmyenemiespriv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zeemote.zc.Controller;

/**
 * Inicio del programa: abre el juego y, cuando hay una partida que reanudar, ofrece volver a ella
 */
public class Menu extends Activity {

	/** Intent que abre Starship; Starship.onPause guarda en sus extras la partida */
	public static Intent intent;
	/** Starship.onPause lo pone cuando se puede reanudar la partida */
	public static boolean resumido;
	public static Controller controller;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Starship.context = getApplicationContext();
		controller = new Controller();
		intent = new Intent(this, Starship.class);
		startActivity(intent);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (resumido) {
			setContentView(R.layout.menu);
		} else {
			finish();
		}
	}

	/** El boton Resume (android:onClick de menu.xml): vuelve a la partida guardada */
	public void reanuda(View v) {
		resumido = false;
		startActivity(intent);
	}
}
