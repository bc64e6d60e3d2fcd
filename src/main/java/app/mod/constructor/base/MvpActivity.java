/*
 * Abstract base activity with no members beyond AppCompatActivity.
 */
package app.mod.constructor.base;

import androidx.appcompat.app.AppCompatActivity;

public abstract class MvpActivity extends AppCompatActivity {
}
