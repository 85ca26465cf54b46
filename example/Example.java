// Example caller: reads ids by name from the three classes and names each with a switch.
// Run after `mvn -B package`: java -cp target/resource-ids-1.0.jar example/Example.java
import b.b.dimen;
import b.b.drawable;

public class Example {
    public static void main(String[] args) {
        // The ids are read by name as compile-time constants, and c.e.b.b.dimen is written in full
        // because the imported dimen already names b.b.dimen.
        int[] ids = {dimen.abc_switch_padding, drawable.notification_bg, c.e.b.b.dimen.mtrl_btn_z};
        for (int id : ids) {
            // Case labels must be constant expressions, so this switch compiles only while these
            // fields stay constant and no two labels share a value.
            String name = switch (id) {
                case dimen.abc_switch_padding -> "b.b.dimen.abc_switch_padding";
                case drawable.notification_bg -> "b.b.drawable.notification_bg";
                case c.e.b.b.dimen.mtrl_btn_z -> "c.e.b.b.dimen.mtrl_btn_z";
                default -> "unknown";
            };
            // The id prints as eight zero-padded hex digits, then as a decimal.
            System.out.printf("%s = 0x%08x (%d)%n", name, id, id);
        }
    }
}
