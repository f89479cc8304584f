/*
 * Builder that only passes its starting message to ProtoBuilderBase.
 */
package unnamed;

public final class MessageBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder
{
    public MessageBuilder(ProtoMessageBase protoMessageBase)
    {
        super(protoMessageBase);
    }
}
