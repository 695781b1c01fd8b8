/*
 * Cancels conflicting animations before starting new ones: startAnimator scans a shared list of
 * weak references and prunes collected animators. It cancels each live animator that has the same
 * target and the same property names in the same order, then records and starts the new animator.
 */
package app.animation;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class AnimatorStarter {
    /**
     * Holds WeakReferences to started animators. Cleared references are removed when the list
     * is scanned.
     */
    public static final ArrayList animators = new ArrayList();

    // Cancels every still running animator that animates the same properties on the same target,
    // then remembers and starts the new one.
    public static void startAnimator(ObjectAnimator animator) {
        Iterator iterator = animators.iterator();

        while (true) {
            ObjectAnimator running;
            boolean matches;
            findMatch:
            while (true) {
                boolean same;
                do {
                    if (!iterator.hasNext()) {
                        animators.add(new WeakReference(animator));
                        animator.start();
                        return;
                    }

                    running = (ObjectAnimator) ((WeakReference) iterator.next()).get();
                    if (running == null) {
                        iterator.remove();
                    }
                } while (running == null);

                PropertyValuesHolder[] runningValues = running.getValues();
                PropertyValuesHolder[] values = animator.getValues();
                // Targets match only by identity, not by equals.
                same = running.getTarget() == animator.getTarget();
                matches = false;
                if (!same) {
                    continue;
                }

                // The property counts must agree, so a running "alpha" plus "scaleX" animator on
                // the same view survives a new animator that animates only "alpha".
                if (values.length != runningValues.length) {
                    continue;
                }

                int length = values.length;
                int index = 0;

                while (true) {
                    if (index >= length) {
                        matches = true;
                        break findMatch;
                    }

                    PropertyValuesHolder holder = values[index];
                    // Names pair up by position, so ["scaleX","alpha"] never matches
                    // ["alpha","scaleX"], and a null name never matches.
                    same = holder.getPropertyName() != null && holder.getPropertyName().equals(runningValues[index].getPropertyName());
                    if (!same) {
                        break;
                    }

                    ++index;
                }
            }

            // After cancelling, the scan resumes on the same iterator, so every further match is
            // cancelled too; cancelled entries stay listed until their animators are collected.
            if (matches) {
                running.cancel();
            }
        }
    }
}
