package org.andengine.extension.ui.livewallpaper;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Stand-in for the obfuscated game engine (org.andengine.*), which cannot be had under these names:
 * the live wallpaper service that hosts the engine. On create it asks b() for the options and makes
 * the engine. Its wallpaper engine runs the resources, scene and populate steps when the surface is
 * created, passes on surface and offset changes, and while visible runs frames on the main looper.
 * Nothing is rendered.
 */
public abstract class BaseLiveWallpaperService extends WallpaperService {
    private static final long FRAME_MILLIS = 16;

    protected org.andengine.a.a f_3;
    private final org.andengine.opengl.d.e vertexBufferManager = new org.andengine.opengl.d.e();
    private final org.andengine.opengl.b.d shaderManager = new org.andengine.opengl.b.d();
    private final org.andengine.opengl.util.f glState = new org.andengine.opengl.util.f();
    private final Handler frameHandler = new Handler(Looper.getMainLooper());
    private boolean running;
    private long lastFrame;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            f_3.update((now - lastFrame) / 1000f);
            lastFrame = now;
            frameHandler.postDelayed(this, FRAME_MILLIS);
        }
    };

    /** The engine options. */
    public abstract org.andengine.b.c.c b();

    /** Creates the resources, then calls the callback. */
    public abstract void a(org.andengine.ui.b callback);

    /** Creates the scene and hands it to the callback. */
    public abstract void a(org.andengine.ui.c callback);

    /** Populates the scene, then calls the callback. */
    public abstract void a(org.andengine.ui.d callback);

    @Override
    public void onCreate() {
        super.onCreate();
        f_3 = new org.andengine.a.a(b());
    }

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    /** Resume: frames start running. */
    protected synchronized void a() {
        if (!running) {
            running = true;
            lastFrame = SystemClock.uptimeMillis();
            frameHandler.postDelayed(frame, FRAME_MILLIS);
        }
    }

    private synchronized void pause() {
        running = false;
        frameHandler.removeCallbacks(frame);
    }

    /** Home-screen offsets changed; the engine itself has no use for them. */
    public void a(final float xOffset, final float yOffset, final float xOffsetStep,
                  final float yOffsetStep, final int xPixelOffset, final int yPixelOffset) {
    }

    /** Surface changed; there is no GL viewport to set here. */
    public void a(final org.andengine.opengl.util.f state, final int width, final int height) {
    }

    /** The engine. */
    public org.andengine.a.a h() {
        return f_3;
    }

    /** The vertex buffer manager. */
    public org.andengine.opengl.d.e i() {
        return vertexBufferManager;
    }

    /** The texture manager. */
    public org.andengine.opengl.c.e j() {
        return f_3.g();
    }

    /** The shader program manager. */
    public org.andengine.opengl.b.d k() {
        return shaderManager;
    }

    private final class WallpaperEngine extends Engine {
        @Override
        public void onSurfaceCreated(final SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            BaseLiveWallpaperService.this.a(new org.andengine.ui.b() {
                @Override
                public void a() {
                    BaseLiveWallpaperService.this.a(new org.andengine.ui.c() {
                        @Override
                        public void a(final org.andengine.c.b.e scene) {
                            f_3.setScene(scene);
                            BaseLiveWallpaperService.this.a(new org.andengine.ui.d() {
                                @Override
                                public void a() {
                                }
                            });
                        }
                    });
                }
            });
        }

        @Override
        public void onSurfaceChanged(final SurfaceHolder holder, final int format, final int width,
                                     final int height) {
            super.onSurfaceChanged(holder, format, width, height);
            BaseLiveWallpaperService.this.a(glState, width, height);
        }

        @Override
        public void onVisibilityChanged(final boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
                BaseLiveWallpaperService.this.a();
            } else {
                pause();
            }
        }

        @Override
        public void onOffsetsChanged(final float xOffset, final float yOffset, final float xOffsetStep,
                                     final float yOffsetStep, final int xPixelOffset,
                                     final int yPixelOffset) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset,
                                   yPixelOffset);
            BaseLiveWallpaperService.this.a(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset,
                                            yPixelOffset);
        }
    }
}
