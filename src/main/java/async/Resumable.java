package async;

public interface Resumable {
    void resume(Object result);
}
