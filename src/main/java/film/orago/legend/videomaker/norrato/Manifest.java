/*
 * Holds the name of one custom permission as a compile-time string constant.
 */
package film.orago.legend.videomaker.norrato;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="film.orago.legend.videomaker.norrato.permission.C2D_MESSAGE";
  }
}
