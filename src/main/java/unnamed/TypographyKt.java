/*
 * Derives a new Typography from an existing one. Each of its thirteen text slots is combined with
 * a caller-supplied style through w, and the thirteen results go to typography.a in order from h1
 * to overline.
 */
package unnamed;

public final class TypographyKt {
    private static final TextStyle defaultTextStyle=new TextStyle(0,0,null,null,null,null,null,0,null,null,null,0,null,null,null,null,0,null,0x3FFFF,null);

    public static final Typography withTextStyles(Typography typography,TextStyle h1,TextStyle h2,TextStyle h3,TextStyle h4,TextStyle h5,TextStyle h6,TextStyle subtitle1,TextStyle subtitle2,TextStyle body1,TextStyle body2,TextStyle button,TextStyle caption,TextStyle overline) {
        // All fourteen arguments are null-checked before any combining, so a single null throws
        // before a is reached.
        Intrinsics.checkNotNullParameter(typography,"<this>");
        Intrinsics.checkNotNullParameter(h1,"h1");
        Intrinsics.checkNotNullParameter(h2,"h2");
        Intrinsics.checkNotNullParameter(h3,"h3");
        Intrinsics.checkNotNullParameter(h4,"h4");
        Intrinsics.checkNotNullParameter(h5,"h5");
        Intrinsics.checkNotNullParameter(h6,"h6");
        Intrinsics.checkNotNullParameter(subtitle1,"subtitle1");
        Intrinsics.checkNotNullParameter(subtitle2,"subtitle2");
        Intrinsics.checkNotNullParameter(body1,"body1");
        Intrinsics.checkNotNullParameter(body2,"body2");
        Intrinsics.checkNotNullParameter(button,"button");
        Intrinsics.checkNotNullParameter(caption,"caption");
        Intrinsics.checkNotNullParameter(overline,"overline");
        // The accessors do not follow slot order: body1 comes from b(), button from d(), caption
        // from e(), overline from l() and subtitle1 from m(). Keep each pairing when editing.
        return typography.a(typography.f().w(h1),typography.g().w(h2),typography.h().w(h3),typography.i().w(h4),typography.j().w(h5),typography.k().w(h6),typography.m().w(subtitle1),typography.n().w(subtitle2),typography.b().w(body1),typography.c().w(body2),typography.d().w(button),typography.e().w(caption),typography.l().w(overline));
    }
}
