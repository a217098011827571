package ixdanex;

import devplugin.PluginTreeNode;

/**
 * Tree node for one program title, carrying the rating used to sort title nodes.
 */
public class RatingTreeNode extends PluginTreeNode {

  /**
   * Null until setRating is called. The comparator in updateRootNode needs it set.
   */
  Integer rating;

    public RatingTreeNode(String userObject) {
        super(userObject);
    }

    /**
     * @return the rating
     */
    public Integer getRating() {
      return rating;
    }

    /**
     * @param rating the rating to set
     */
    public void setRating(Integer rating) {
      this.rating = rating;
    }
}
