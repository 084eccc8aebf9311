/*
 * Plays a sequence of drawable resources on an ImageView, one frame per Handler message. The frame
 * delay is set to 1000 / fps when the animation starts. Each message shows a frame and queues the
 * next, until the last frame, an optional stop frame, or a cancel ends the chain. animationDone is
 * an empty hook that subclasses override to react when a pass ends.
 */
package insurance.helpers;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

public class AnimationRunner {
    private ImageView imageView;
    private int fps = 40;
    private int[] animSet;
    /**
     * Index of the next frame to show.
     */
    private int interaction = 0;
    private boolean cancel = false;
    private int frameDelayMs;
    private boolean isRepeat = false;
    /**
     * -1 turns the stop frame off, since frame indices start at 0.
     */
    private int stopAtFrame = -1;

    public AnimationRunner(ImageView imageView, int[] animSet) {
       this.imageView = imageView;
       this.animSet = animSet;
    }

    public AnimationRunner setRepeat(boolean isRepeat) {
        this.isRepeat = isRepeat;
        return this;
    }

    public AnimationRunner stopAtFrame(int frameNo) {
       stopAtFrame = frameNo;
       return this;
    }

    public int getFps() {
        return fps;
    }

    public AnimationRunner setFps(int fps) {
        this.fps = fps;
        return this;
    }

    /**
     * Only sets a flag: the next message returns before drawing, which ends the chain.
     */
    public void Cancel() {
       cancel = true;
    }


    private Handler.Callback runner = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (cancel) {
               return false;
            }

            if (interaction >= animSet.length) {
                interaction = 0;
            }

            imageView.setImageResource(animSet[interaction]);

            // The stop frame is drawn before the pass ends; with repeat on, playback starts again
            // from frame 0.
            if (stopAtFrame == interaction) {
                animationDone();
                if (isRepeat) {
                    interaction = 0;
                    handler.sendEmptyMessageDelayed(0, frameDelayMs);
                    return false;
                }

                return false;
            }
            else {
                interaction++;
            }

            // For example, with 3 frames, showing index 2 makes interaction 3, which equals the
            // length and ends the pass.
            if (animSet.length == interaction) {
                animationDone();
                if (isRepeat) {
                    interaction = 0;
                } else {
                    return false;
                }
            }

            handler.sendEmptyMessageDelayed(0, frameDelayMs);
            return false;
        }
    };
    /**
     * A Handler built without a Looper uses the current thread's Looper, so the runner must be
     * constructed on a thread that has one.
     */
    private Handler handler = new Handler(runner);

    private int frameRate(int ms) {
        return fps * (ms / 1000);
    }
    public void startAnim() {
        if (animSet != null) {
            // The delay comes from fps. For example, at 40 fps it is 25 ms, so 90 frames take 2.25 s.
            frameDelayMs = 1000 / fps; // delay in ms between frames
            // fps of 0 would throw ArithmeticException on the line above. The first frame is drawn
            // at once; later frames wait frameDelayMs each.
            handler.sendEmptyMessage(0);
        }
    }

    protected void animationDone() {
        // callback that calls when animation ended
    }

}
