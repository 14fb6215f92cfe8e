package mappers;

/** Maps the in-app message cards that CaptionedCardStore keeps. */
public class CardMapper {
}
