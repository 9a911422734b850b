/*
 * Supplies PicsaActivity as the next activity class for the inherited PhotoLibSplashActivity
 * logic.
 */
package com.elvalia.montagenscolagem;

import com.elvalia.splashactivity.PhotoLibSplashActivity;

public final class SelectPhotoActivity extends PhotoLibSplashActivity {

    @Override
    public Class<?> getNextActivityClass() {
        return PicsaActivity.class;
    }
}
