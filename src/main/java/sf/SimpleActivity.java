package sf;

import androidx.appcompat.app.AppCompatActivity;

/** An activity that hosts one screen. */
public class SimpleActivity extends AppCompatActivity {
}
