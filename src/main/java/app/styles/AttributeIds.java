/*
 * Holds a fixed array of attribute resource IDs; each entry's position is its index.
 */
package app.styles;

public abstract class AttributeIds {
    public static final int[] attributeIds = {16842948, 16842993, 2130903266, 2130903267, 2130903268, 2130903269, 2130903270, 2130903344, 2130903536, 2130903566, 2130903584};
}
