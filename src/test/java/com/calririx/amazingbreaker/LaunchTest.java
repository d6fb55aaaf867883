/*
 * Checks that a set-up ApplicationDemo holds the game view and has wired its text field into it.
 * It also checks that the activity passes its pause and resume on to the view, which only records
 * a paused flag.
 */
package com.calririx.amazingbreaker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchShowsTheGameViewAndPassesPauseAndResumeToIt() {
        ActivityController<ApplicationDemo> controller = Robolectric.buildActivity(ApplicationDemo.class).setup();
        ApplicationDemo activity = controller.get();
        Cocos2dxGLSurfaceView glView = activity.findViewById(R.id.helloworld_gl_surfaceview);
        // assertSame: the view must hold the layout's own text field, not another instance.
        assertSame(activity.findViewById(R.id.textField), glView.textField);
        assertFalse(glView.paused);
        controller.pause();
        assertTrue(glView.paused);
        controller.resume();
        assertFalse(glView.paused);
    }
}
