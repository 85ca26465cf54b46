/*
 * Checks the id classes from a caller's side. Some tests read constants by name and use them as
 * switch labels. Others walk every declared field by reflection and check how the values are laid
 * out. The reflective tests read each value with getInt(null), which needs every declared field to
 * be a static int. The tests share no state and can run in any order.
 */
package resourceids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import b.b.dimen;
import b.b.drawable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

/** Reads the ids as a caller compiled against the jar does, then checks the rules their comments state. */
public class ResourceIdsTest {
    @Test
    public void dimenIdsAreReadByNameAndServeAsCaseLabels() {
        assertEquals(2131165844, dimen.abc_action_bar_content_inset_material);
        // Switching on a literal takes the label equal to it, so reaching the default would mean
        // the constant has changed.
        String name = switch (2131166258) {
            case dimen.abc_action_bar_content_inset_material -> "abc_action_bar_content_inset_material";
            case dimen.tooltip_y_offset_touch -> "tooltip_y_offset_touch";
            default -> "none";
        };
        assertEquals("tooltip_y_offset_touch", name);
    }

    @Test
    public void drawableIdsAreReadByNameAndServeAsCaseLabels() {
        assertEquals(2131230726, drawable.abc_ab_share_pack_mtrl_alpha);
        String name = switch (2131231216) {
            case drawable.abc_ab_share_pack_mtrl_alpha -> "abc_ab_share_pack_mtrl_alpha";
            case drawable.tooltip_frame_light -> "tooltip_frame_light";
            default -> "none";
        };
        assertEquals("tooltip_frame_light", name);
    }

    @Test
    public void packedDimenIdsAreReadByNameAndServeAsCaseLabels() {
        int id = c.e.b.b.dimen.default_dimension;
        // An id splits into a package byte, a type byte and a 16-bit entry index; here 0x7f, 0x07
        // and 767, which is 0x7f0702ff.
        assertEquals(0x7f, id >>> 24);
        assertEquals(0x07, (id >>> 16) & 0xff);
        assertEquals(767, id & 0xffff);
        // Entry 768 is the index one past default_dimension.
        assertEquals(768, c.e.b.b.dimen.design_appbar_elevation & 0xffff);
        String name = switch (0x7f070432) {
            case c.e.b.b.dimen.default_dimension -> "default_dimension";
            case c.e.b.b.dimen.tooltip_y_offset_touch -> "tooltip_y_offset_touch";
            default -> "none";
        };
        assertEquals("tooltip_y_offset_touch", name);
    }

    @Test
    public void noTwoConstantsOfAClassShareAValue() throws IllegalAccessException {
        for (Class<?> c : new Class<?>[] {dimen.class, drawable.class, c.e.b.b.dimen.class}) {
            Map<Integer, String> seen = new HashMap<>();
            for (Field f : c.getDeclaredFields()) {
                // Map.put returns the name already stored for the value, so null means the value
                // is new in this class; the message names the class and field.
                assertNull(c.getName() + "." + f.getName(), seen.put(f.getInt(null), f.getName()));
            }
        }
    }

    @Test
    public void everyIdHasItsClassPackageAndTypePrefix() throws IllegalAccessException {
        // The two dimen classes are distinct keys that share the prefix 0x7f07.
        Map<Class<?>, Integer> prefixes = Map.of(dimen.class, 0x7f07, c.e.b.b.dimen.class, 0x7f07, drawable.class, 0x7f08);
        for (Map.Entry<Class<?>, Integer> e : prefixes.entrySet()) {
            for (Field f : e.getKey().getDeclaredFields()) {
                // The shift keeps the top 16 bits, so 0x7f070432 gives 0x7f07. The cast unboxes
                // the map value so the numeric assertEquals is used.
                assertEquals(e.getKey().getName() + "." + f.getName(), (int) e.getValue(), f.getInt(null) >>> 16);
            }
        }
    }

    @Test
    public void noDimenIdEqualsADrawableId() throws IllegalAccessException {
        // Only b.b.dimen and drawable are compared here; the prefix test above already keeps
        // 0x7f07 ids apart from 0x7f08 ones.
        Set<Integer> dimens = new HashSet<>();
        for (Field f : dimen.class.getDeclaredFields()) {
            dimens.add(f.getInt(null));
        }
        for (Field f : drawable.class.getDeclaredFields()) {
            assertFalse("drawable." + f.getName(), dimens.contains(f.getInt(null)));
        }
    }
}
