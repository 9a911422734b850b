package pointlist;

import java.util.List;

/**
 * The grids for one photo count; each subclass fills {@link #collageLayoutList} for a size.
 */
public class Collage {
    public List<CollageLayout> collageLayoutList;
}
