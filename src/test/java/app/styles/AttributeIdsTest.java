/*
 * Checks that AttributeIds.attributeIds works with obtainStyledAttributes and that the result is
 * indexed by array position. Index 0 holds the platform orientation attribute, indexes 9 and 10
 * read the integer and boolean set here, and index 8 is left unset.
 */
package app.styles;

import static org.junit.Assert.*;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AttributeIdsTest {
    @Test
    public void idsIndexTheStyledAttributesOfTheAppsResources() {
        // Ids at 9 and 10 are read from the array itself, so the checks hold whatever those ids
        // are.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.orientation, "vertical")
                .addAttribute(AttributeIds.attributeIds[9], "3")
                .addAttribute(AttributeIds.attributeIds[10], "true").build();
        TypedArray styled = RuntimeEnvironment.getApplication().obtainStyledAttributes(attrs, AttributeIds.attributeIds);
        assertEquals(LinearLayout.VERTICAL, styled.getInt(0, -1));
        assertEquals(3, styled.getInt(9, 0));
        assertTrue(styled.getBoolean(10, false));
        // Index 8 received no attribute, so hasValue is false.
        assertFalse(styled.hasValue(8));
    }
}
