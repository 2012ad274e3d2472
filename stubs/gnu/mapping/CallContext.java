package gnu.mapping;

/** Stand-in for Kawa's CallContext: where a matched call keeps its procedure and argument. */
public class CallContext {
    public Procedure proc;
    public Object value1;
    public int pc;
}
