package model;

/**
 * What the screen-on reminder shows: the fromWho launch code and its otherType.
 */
public class OutDialogParams {

    public int fromWho;
    public int otherType;
}
