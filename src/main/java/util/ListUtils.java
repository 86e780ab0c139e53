package util;

import collections.CollectionUtils;

public class ListUtils extends CollectionUtils {
}
